/*
 * Builds a banner view for colr_choosecoloringimage, keeps it in the activity's adManager field,
 * sets its unit id from the ad_adaptive_banner string and makes it the only child of adContainer.
 * It then sizes the view from the container width in dp and passes a request, built from an empty
 * builder, to b. It changes views, so it has to run on the UI thread.
 */
package app.colorui;

import android.util.DisplayMetrics;
import android.view.Display;

import color.clrapp.ganeshacolor.R;
import color.clrapp.ganeshacolor.colr_choosecoloringimage;

public final class AdaptiveBannerLoader implements Runnable {

   public final colr_choosecoloringimage activity;


   public AdaptiveBannerLoader(colr_choosecoloringimage activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      k3.g_2 adView = new k3.g_2(activity);
      activity.adManager = adView;
      String adUnitId = activity.getString(R.string.ad_adaptive_banner);
      adView.setAdUnitId(adUnitId);
      // Clearing the container first keeps a repeated run from stacking a second view next to the
      // old one.
      activity.adContainer.removeAllViews();
      activity.adContainer.addView(activity.adManager);
      Display display = activity.getWindowManager().getDefaultDisplay();
      DisplayMetrics metrics = new DisplayMetrics();
      display.getMetrics(metrics);
      float density = metrics.density;
      float containerWidth = (float)activity.adContainer.getWidth();
      // Fall back to the screen width when the container has not been laid out yet
      float widthPixels = containerWidth == 0.0F ? metrics.widthPixels : containerWidth;
      // Pixels divided by density give dp, and the cast truncates: 1080 px at density 2.75 gives
      // 392.7, so 392.
      int adWidth = (int)(widthPixels / density);
      k3.f_2 adSize = k3.f_2.a(activity, adWidth);
      activity.adManager.setAdSize(adSize);
      k3.e_2.a_2 requestBuilder = new k3.e_2.a_2();
      k3.e_2 request = new k3.e_2(requestBuilder);
      activity.adManager.b(request);
   }
}
