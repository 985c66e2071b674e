// Stand-in for the ads SDK's ad request (obfuscated name k3.e_2): no network, see README.
package k3;

public class e_2 {
    public final a_2 a;

    public e_2(a_2 builder) {
        this.a = builder;
    }

    // Request builder; nothing to configure.
    public static class a_2 {
        public a_2() {
        }
    }
}
