/*
 * Handles three callbacks for an AppOpenManager. f drops the held ad, clears the shared static
 * showing flag and loads a new ad. h sets that flag, and g does nothing.
 */
package app.colorui;

import color.clrapp.ganeshacolor.AppOpenManager;

public final class AppOpenCallback extends androidx.fragment.app.s_2 {

   public final AppOpenManager manager;


   public AppOpenCallback(AppOpenManager manager) {
      this.manager = manager;
   }

   @Override
   public final void f() {
      manager.appOpenAd = null;
      AppOpenManager.isShowingAd = false;
      manager.loadAd();
   }

   @Override
   public final void g() {}

   @Override
   public final void h() {
      AppOpenManager.isShowingAd = true;
   }
}
