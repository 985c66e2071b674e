// Stand-in for an outside long holder (obfuscated name s4.l_2): see README.
package s4;

public class l_2 {
    public long a;
}
