/*
 * On click, starts colr_coloringimages and finishes colr_sharecoloringimage. The share screen
 * leaves the back stack, so pressing back from the gallery won't return to it.
 */
package app.colorui;

import android.content.Intent;
import android.view.View;

import color.clrapp.ganeshacolor.colr_coloringimages;
import color.clrapp.ganeshacolor.colr_sharecoloringimage;

public final class OpenGalleryListener implements View.OnClickListener {

   public final colr_sharecoloringimage activity;


   public OpenGalleryListener(colr_sharecoloringimage activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      Intent intent = new Intent(activity, colr_coloringimages.class);
      activity.startActivity(intent);
      activity.finish();
   }
}
