// Stand-in for the ads SDK's ad listener (obfuscated name k3.c_2): no network, see README.
package k3;

public abstract class c_2 {
    // Called when an ad fails to load.
    public void b(j_2 error) {
    }
}
