// Stand-in for the ads SDK's app-open ad (obfuscated name m3.a_2): no network, see README.
package m3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.s_2;

public class a_2 {
    public final String adUnitId;
    public s_2 contentCallback;
    public boolean shown;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Load: a new ad goes at once to callback.c.
    public static void b(Context context, String adUnitId, k3.e_2 request, a_3 callback) {
        callback.c(new a_2(adUnitId));
    }

    public void c(s_2 callback) {
        this.contentCallback = callback;
    }

    // Show: once the caller's turn on the main thread ends, the content callback set by then gets
    // h() (shown) and then f() (dismissed).
    public void d(Activity activity) {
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
