// Stand-in for an outside parameters type (obfuscated name h2.h_2): see README.
package h2;

public class h_2 {
    public h_2() {
    }
}
