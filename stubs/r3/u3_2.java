// Stand-in for the ads SDK's video options parcel (obfuscated name r3.u3_2): no network, see README.
package r3;

public class u3_2 {
    // Start muted, copied from the options.
    public final boolean a;

    public u3_2(k3.r_2 options) {
        this.a = options.a;
    }
}
