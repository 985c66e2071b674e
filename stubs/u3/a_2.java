// Stand-in for the ads SDK's interstitial ad (obfuscated name u3.a_2): no network, see README.
package u3;

import android.app.Activity;
import android.content.Context;

public class a_2 extends k3.FullScreenAd {
    public a_2(String adUnitId) {
        super(adUnitId);
    }

    // Load: a new ad goes at once to callback.c.
    public static void b(Context context, String adUnitId, k3.e_2 request, b_2 callback) {
        callback.c(new a_2(adUnitId));
    }

    public void e(Activity activity) {
        show();
    }
}
