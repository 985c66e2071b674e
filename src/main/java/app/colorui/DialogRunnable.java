/*
 * Runnable with two modes. Mode 0 builds and shows the rate dialog from colr_appratepopup for a
 * colr_start and then closes that activity's popup. Any other mode calls t(true) on a g6.f_2
 * target.
 */
package app.colorui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import color.clrapp.ganeshacolor.R;
import color.clrapp.ganeshacolor.colr_start;

public final class DialogRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public DialogRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // In mode 0 the target must be a colr_start; any other type throws
                // ClassCastException.
                colr_start activity = (colr_start)target;
                Dialog dialog = new Dialog(activity);
                // The feature must be requested before setContentView, or requestWindowFeature throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.colr_appratepopup);
                ImageView rateusnow = dialog.findViewById(R.id.colrrateus);
                ImageView rateuslater = dialog.findViewById(R.id.colrlater);
                ImageView closebtn = dialog.findViewById(R.id.rateclose);
                // The close button dismisses only this dialog, through mode 0 of
                // DialogClickListener.
                closebtn.setOnClickListener(new DialogClickListener(0, dialog));
                // Only the close and rate-now buttons stay visible.
                rateuslater.setVisibility(View.GONE);
                // The rate-now button receives the dialog so that OpenStoreRunnable can dismiss it
                // before opening the store page.
                rateusnow.setOnClickListener(new RateNowClickListener(activity, rateusnow, dialog));
                dialog.show();
                // This point is reached from the rate entry of the popup that
                // PrivacyPopupClickListener stores in activity.popup, and that popup is closed
                // once the dialog is up.
                activity.popup.dismiss();
                break;
            }
            default: {
                ((g6.f_2)target).t(true);
                break;
            }
        }
    }
}
