/*
 * Switches the rate-now image to its unpressed drawable and schedules OpenStoreRunnable.
 */
package app.colorui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import color.clrapp.ganeshacolor.R;
import color.clrapp.ganeshacolor.colr_start;

public final class RateNowClickListener implements View.OnClickListener {
    public final colr_start activity;
    public final ImageView thumb;
    public final Dialog dialog;
    public RateNowClickListener(colr_start activity, ImageView thumb, Dialog dialog) {
        this.activity = activity;
        this.thumb = thumb;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        thumb.setImageResource(R.drawable.ratenow_unpresed);
        // After 100 ms OpenStoreRunnable swaps in the pressed drawable, dismisses the dialog and
        // opens the store page.
        new Handler().postDelayed(new OpenStoreRunnable(activity, thumb, dialog), 100);
    }
}
