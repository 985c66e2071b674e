/*
 * Starts sharing the app by posting ShareAppRunnable after 100 ms.
 */
package app.colorui;

import android.os.Handler;
import android.view.View;

import color.clrapp.ganeshacolor.colr_start;

public final class ShareAppClickListener implements View.OnClickListener {
    public final colr_start activity;
    public ShareAppClickListener(colr_start activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // The Handler uses the current thread's looper, so the share runs later on this same
        // thread.
        new Handler().postDelayed(new ShareAppRunnable(activity), 100);
    }
}
