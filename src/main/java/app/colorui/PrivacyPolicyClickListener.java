package app.colorui;

import android.os.Handler;
import android.view.View;

import color.clrapp.ganeshacolor.colr_start;

/**
 * Privacy entry of the popup. After the same 100 ms delay as the other entries, it runs
 * PrivacyPolicyRunnable with mode 1.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final colr_start activity;
    public PrivacyPolicyClickListener(colr_start activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        new Handler().postDelayed(new PrivacyPolicyRunnable(1, activity), 100);
    }
}
