/*
 * Builds and shows a drop-down PopupWindow under the clicked view with share, rate and privacy
 * entries. The popup is stored in activity.popup so that the runnables behind those entries can
 * dismiss it later. Each entry's listener only posts its work after a 100 ms delay.
 */
package app.colorui;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import color.clrapp.ganeshacolor.R;
import color.clrapp.ganeshacolor.colr_start;

public final class PrivacyPopupClickListener implements View.OnClickListener {
    public final colr_start activity;
    public PrivacyPopupClickListener(colr_start activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Every click creates a new popup and overwrites the reference to any earlier one.
        activity.popup = new PopupWindow(activity);
        // A background drawable is set so that touches outside the popup can dismiss it.
        activity.popup.setBackgroundDrawable(new BitmapDrawable());
        View popupview = activity.getLayoutInflater().inflate(R.layout.colr_customprivacypop, null);
        activity.popup.setContentView(popupview);
        LinearLayout share = popupview.findViewById(R.id.colrShareApp);
        LinearLayout rate = popupview.findViewById(R.id.colrRateApp);
        LinearLayout privacy = popupview.findViewById(R.id.colrprivacypolicy);
        share.setOnClickListener(new ShareAppClickListener(activity));
        rate.setOnClickListener(new RateAppClickListener(activity));
        privacy.setOnClickListener(new PrivacyPolicyClickListener(activity));
        // Focus lets the popup take key events such as back, which closes it.
        activity.popup.setFocusable(true);
        activity.popup.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.popup.setOutsideTouchable(true);
        // Anchored below the clicked view, shifted 20 px down and not at all sideways.
        activity.popup.showAsDropDown(view, 0, 20);
    }
}
