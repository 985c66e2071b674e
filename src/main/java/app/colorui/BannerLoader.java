/*
 * Creates a banner view for colr_sharecoloringimage, stores it in adController, sets the unit id
 * from the ad_banner string and puts it alone in adContainer. It then picks a size from the
 * container width in dp and passes a new request to b. The steps match the adaptive loader; only
 * the field and the resource differ. Views are touched, so this must run on the UI thread.
 */
package app.colorui;

import android.util.DisplayMetrics;
import android.view.Display;

import color.clrapp.ganeshacolor.R;
import color.clrapp.ganeshacolor.colr_sharecoloringimage;

public final class BannerLoader implements Runnable {

   public final colr_sharecoloringimage activity;


   public BannerLoader(colr_sharecoloringimage activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      k3.g_2 adView = new k3.g_2(activity);
      activity.adController = adView;
      String adUnitId = activity.getString(R.string.ad_banner);
      adView.setAdUnitId(adUnitId);
      // Without this, running again would leave the old view in the container beside the new one.
      activity.adContainer.removeAllViews();
      activity.adContainer.addView(activity.adController);
      Display display = activity.getWindowManager().getDefaultDisplay();
      DisplayMetrics metrics = new DisplayMetrics();
      display.getMetrics(metrics);
      float density = metrics.density;
      float containerWidth = (float)activity.adContainer.getWidth();
      // Fall back to the screen width when the container has not been laid out yet
      float widthPixels = containerWidth == 0.0F ? metrics.widthPixels : containerWidth;
      // Converts pixels to dp and drops the fraction: a 720 px container at density 2.0 gives 360.
      int adWidth = (int)(widthPixels / density);
      k3.f_2 adSize = k3.f_2.a(activity, adWidth);
      activity.adController.setAdSize(adSize);
      k3.e_2.a_2 requestBuilder = new k3.e_2.a_2();
      k3.e_2 request = new k3.e_2(requestBuilder);
      activity.adController.b(request);
   }
}
