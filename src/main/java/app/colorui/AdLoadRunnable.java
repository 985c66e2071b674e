/*
 * Builds a k3.g_2 view for the owner activity and makes it the only child of adContainer. It sizes
 * the view from the container's width in density-independent units and then passes a new k3.e_2,
 * built from a default k3.e_2.a_2, to its b method.
 */
package app.colorui;

import android.util.DisplayMetrics;
import android.view.Display;

import color.clrapp.ganeshacolor.R;
import color.clrapp.ganeshacolor.colr_coloringimages;

public final class AdLoadRunnable implements Runnable {
    public final colr_coloringimages owner;
    public AdLoadRunnable(colr_coloringimages activity) {
        this.owner = activity;
    }
    @Override
    public void run() {
        colr_coloringimages c = owner;
        c.adController = new k3.g_2(c);
        c.adController.setAdUnitId(c.getString(R.string.ad_banner));
        // Earlier children are removed so that repeated runs leave exactly one view in the
        // container.
        c.adContainer.removeAllViews();
        c.adContainer.addView(c.adController);
        Display display = c.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = c.adContainer.getWidth();
        // getWidth returns 0 until the container has been laid out, so the full screen width is
        // used in that case.
        if (adWidthPixels == 0.0f) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels become dp by dividing by density: 1080 px at density 2.625 gives 411 after
        // truncation.
        int adWidth = (int) (adWidthPixels / density);
        k3.f_2 adSize = k3.f_2.a(c, adWidth);
        c.adController.setAdSize(adSize);
        k3.e_2.a_2 adRequest = new k3.e_2.a_2();
        k3.e_2 request = new k3.e_2(adRequest);
        c.adController.b(request);
    }
}
