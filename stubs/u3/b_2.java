// Stand-in for the ads SDK's interstitial load callback (obfuscated name u3.b_2): no network, see README.
package u3;

public abstract class b_2 {
    // Loaded; ad is a u3.a_2.
    public void c(Object ad) {
    }

    // Failed to load.
    public void b(k3.j_2 error) {
    }
}
