// Stand-in for an outside int holder (obfuscated name e.y_2): see README.
package e;

public class y_2 {
    public final int a;

    public y_2(int value) {
        this.a = value;
    }
}
