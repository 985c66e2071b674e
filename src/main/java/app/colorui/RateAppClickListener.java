/*
 * Opens the rate dialog by posting DialogRunnable in mode 0 after 100 ms.
 */
package app.colorui;

import android.os.Handler;
import android.view.View;

import color.clrapp.ganeshacolor.colr_start;

public final class RateAppClickListener implements View.OnClickListener {
    public final colr_start activity;
    public RateAppClickListener(colr_start activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // new Handler() binds to the current thread's looper, so the runnable runs on this same
        // thread.
        new Handler().postDelayed(new DialogRunnable(0, activity), 100);
    }
}
