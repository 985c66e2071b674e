// Stand-in for the ads SDK's app-open ad (obfuscated name m3.a_2): no network, see README.
package m3;

import android.app.Activity;
import android.content.Context;

public class a_2 extends k3.FullScreenAd {
    public a_2(String adUnitId) {
        super(adUnitId);
    }

    // Load: a new ad goes at once to callback.c.
    public static void b(Context context, String adUnitId, k3.e_2 request, a_3 callback) {
        callback.c(new a_2(adUnitId));
    }

    public void d(Activity activity) {
        show();
    }

    // Load callback.
    public abstract static class a_3 {
        // Loaded; ad is an m3.a_2.
        public void c(Object ad) {
        }

        // Failed to load.
        public void b(k3.j_2 error) {
        }
    }
}
