package app.colorui;

import android.content.Intent;
import android.net.Uri;

import color.clrapp.ganeshacolor.R;
import color.clrapp.ganeshacolor.colr_start;

/**
 * Behaviour is switched on mode, as in DialogRunnable. Mode 1 opens the privacy policy for a
 * colr_start target and dismisses its popup.
 */
public final class PrivacyPolicyRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public PrivacyPolicyRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1: {
                colr_start activity = (colr_start) target;
                Uri policy = Uri.parse(activity.getString(R.string.privacy_policy_url));
                activity.startActivity(new Intent(Intent.ACTION_VIEW, policy));
                // activity.popup must already be set, which PrivacyPopupClickListener does.
                activity.popup.dismiss();
                break;
            }
        }
    }
}
