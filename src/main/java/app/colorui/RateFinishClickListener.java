/*
 * Dismisses the dialog, saves set_RateUsFinish as true, and opens this app's store details page.
 */
package app.colorui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import color.clrapp.ganeshacolor.colr_start;

public final class RateFinishClickListener implements View.OnClickListener {
    public final colr_start activity;
    public final Dialog dialog;
    public RateFinishClickListener(colr_start activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // The dialog is closed before the preference is written and the store intent is sent.
        dialog.dismiss();
        // PrefsHolder.preferencesEditor must already exist. commit() writes synchronously on this thread before
        // the store is opened.
        PrefsHolder.preferencesEditor.putBoolean("set_RateUsFinish", true);
        PrefsHolder.preferencesEditor.commit();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // setFlags replaces any flags already on the intent, leaving only FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
