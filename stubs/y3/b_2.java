// Stand-in for the ads SDK's native ad (obfuscated name y3.b_2): no network, see README.
package y3;

public class b_2 {
    public boolean destroyed;

    // Destroy.
    public void a() {
        destroyed = true;
    }

    // Receives the ad a native-ad load delivers.
    public interface c_2 {
        void a(b_2 ad);
    }
}
