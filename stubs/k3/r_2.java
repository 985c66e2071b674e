// Stand-in for the ads SDK's video options (obfuscated name k3.r_2): no network, see README.
package k3;

public class r_2 {
    // Start muted.
    public final boolean a;

    public r_2(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
