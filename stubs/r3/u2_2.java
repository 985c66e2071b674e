// Stand-in for the ads SDK's initialisation callback holder (obfuscated name r3.u2_2): see README.
package r3;

public class u2_2 {
    public final v2_2 a;

    public u2_2(v2_2 manager) {
        this.a = manager;
    }
}
