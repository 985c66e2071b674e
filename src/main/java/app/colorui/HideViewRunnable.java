package app.colorui;

import android.view.View;

import color.clrapp.ganeshacolor.colr_choosecoloringimage;

public final class HideViewRunnable implements Runnable {

   public final colr_choosecoloringimage activity;


   public HideViewRunnable(colr_choosecoloringimage activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      // The caller posts this through a handler so it runs on the UI thread.
      this.activity.progressBar.setVisibility(View.GONE);
   }
}
