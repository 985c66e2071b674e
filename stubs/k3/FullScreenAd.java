// Stand-in for what the ads SDK's full-screen ads (interstitial u3.a_2, app-open m3.a_2) share:
// no network, see README.
package k3;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.s_2;

public class FullScreenAd {
    public final String adUnitId;
    public s_2 contentCallback;
    public boolean shown;

    public FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Sets the content callback.
    public void c(s_2 callback) {
        this.contentCallback = callback;
    }

    // Show: once the caller's turn on the main thread ends, the content callback set by then gets
    // h() (shown) and then f() (dismissed).
    protected void show() {
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (contentCallback != null) {
                    contentCallback.h();
                    contentCallback.f();
                }
            }
        });
    }
}
