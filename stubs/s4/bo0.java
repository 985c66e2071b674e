// Stand-in for an outside int holder (obfuscated name s4.bo0): see README.
package s4;

public class bo0 {
    public final int a;

    public bo0(int value) {
        this.a = value;
    }
}
