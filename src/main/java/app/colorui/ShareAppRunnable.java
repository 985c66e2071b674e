/*
 * Opens a chooser for sharing a plain-text invitation that contains the app name and its store
 * link, then closes the popup.
 */
package app.colorui;

import android.content.Intent;

import color.clrapp.ganeshacolor.R;
import color.clrapp.ganeshacolor.colr_start;

public final class ShareAppRunnable implements Runnable {
    public final colr_start activity;
    public ShareAppRunnable(colr_start activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        Intent sharingIntent = new Intent("android.intent.action.SEND");
        sharingIntent.setType("text/plain");
        // The link ends with getPackageName, so it always points to the running app.
        String message = "Try this awesome application " + activity.getResources().getString(R.string.app_name) + " . click on the link to download now " + "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        sharingIntent.putExtra("android.intent.extra.TEXT", message);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share using"));
        // activity.popup is the popup set up by PrivacyPopupClickListener, which is where this
        // share entry lives.
        activity.popup.dismiss();
    }
}
