package app.colorui;

import android.os.Handler;
import android.view.View;

import color.clrapp.ganeshacolor.colr_start;

/**
 * Privacy entry of the popup. After the same 100 ms delay as the other entries, it runs
 * androidx.activity.h_2 with mode 1.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final colr_start activity;
    public PrivacyPolicyClickListener(colr_start activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        new Handler().postDelayed(new androidx.activity.h_2(1, activity), 100);
    }
}
