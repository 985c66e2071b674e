/*
 * Has to run off the UI thread because it sleeps. It raises the activity's progress field by one
 * each second until it reaches 100, and after each step posts a HideViewRunnable through the
 * activity's handler.
 */
package app.colorui;

import color.clrapp.ganeshacolor.colr_choosecoloringimage;

public final class ProgressRunnable implements Runnable {

   public final colr_choosecoloringimage activity;


   public ProgressRunnable(colr_choosecoloringimage activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      while(true) {
         int progress = activity.progress;
         // The loop stops at 100 or above, so starting from 97 takes three more steps. An
         // interrupt during the sleep also ends it.
         if(progress >= 100) {
            return;
         }

         int next = progress + 1;
         activity.progress = next;
         activity.handler.post(new HideViewRunnable(activity));

         try {
            Thread.sleep(1000L);
         } catch (InterruptedException e) {
            e.printStackTrace();
            return;
         }
      }
   }
}
