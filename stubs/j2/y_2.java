// Stand-in for an outside value type (obfuscated name j2.y_2): see README.
package j2;

public class y_2 {
    public y_2() {
    }
}
