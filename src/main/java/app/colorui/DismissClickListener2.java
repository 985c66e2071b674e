package app.colorui;

import android.app.Dialog;
import android.view.View;

import color.clrapp.ganeshacolor.colr_start;

/**
 * Closes the dialog it was built with; nothing else changes.
 */
public final class DismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public DismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        Dialog dialog = this.dialog;
        boolean exiting = colr_start.exiting;
        dialog.dismiss();
    }
}
