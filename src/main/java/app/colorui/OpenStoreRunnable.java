/*
 * Runs after the 100 ms delay posted by RateNowClickListener. It shows the pressed drawable on the
 * button, dismisses the rate dialog, and opens this app's store details page with an ACTION_VIEW
 * intent.
 */
package app.colorui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import color.clrapp.ganeshacolor.R;
import color.clrapp.ganeshacolor.colr_start;

public final class OpenStoreRunnable implements Runnable {
    public final colr_start activity;
    public final ImageView image;
    public final Dialog dialog;
    public OpenStoreRunnable(colr_start activity, ImageView image, Dialog dialog) {
        this.activity = activity;
        this.image = image;
        this.dialog = dialog;
    }
    @Override
    public void run() {
        image.setImageResource(R.drawable.ratenow_presed);
        dialog.dismiss();
        // The package name is appended to the details URL, so the page always matches the running
        // app's id.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
