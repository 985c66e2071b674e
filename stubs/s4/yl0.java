// Stand-in for an outside int holder (obfuscated name s4.yl0): see README.
package s4;

public class yl0 {
    public final int a;

    public yl0(int value) {
        this.a = value;
    }
}
