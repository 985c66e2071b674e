// Stand-in for the ads SDK's banner AdView (obfuscated name k3.g_2): an empty view, no network, see README.
package k3;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;
    public e_2 lastRequest;
    public boolean paused;
    public boolean destroyed;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    // Load: only records the request; the banner stays empty.
    public void b(e_2 request) {
        if (!destroyed) {
            lastRequest = request;
        }
    }

    // Destroy.
    public void a() {
        destroyed = true;
        removeAllViews();
    }

    // Pause.
    public void c() {
        paused = true;
    }

    // Resume.
    public void d() {
        paused = false;
    }
}
