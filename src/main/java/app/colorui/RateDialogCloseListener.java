/*
 * Dismisses the dialog it was built with and touches no other state.
 */
package app.colorui;

import android.app.Dialog;
import android.view.View;

public final class RateDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public RateDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
