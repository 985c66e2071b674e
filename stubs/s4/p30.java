// Stand-in for the ads SDK's logger (obfuscated name s4.p30): see README.
package s4;

import android.util.Log;

public class p30 {
    public static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
