// Stand-in for the ads SDK's ad-listener wrapper (obfuscated name r3.w3_2): no network, see README.
package r3;

public class w3_2 {
    public final k3.c_2 a;

    public w3_2(k3.c_2 listener) {
        this.a = listener;
    }
}
