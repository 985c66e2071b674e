/*
 * When clicked, shows a yes/no dialog asking whether to delete the image shown in
 * colr_sharecoloringimage. The delete happens only after that confirmation.
 */
package app.colorui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import color.clrapp.ganeshacolor.colr_sharecoloringimage;

public final class DeleteConfirmListener implements View.OnClickListener {

   public final colr_sharecoloringimage activity;


   public DeleteConfirmListener(colr_sharecoloringimage activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setMessage("Do you want to delete this image?");
      // Only Yes runs DeleteImageListener. No gets a listener that does nothing, so the dialog
      // just closes through the default button behaviour.
      DeleteImageListener confirmListener = new DeleteImageListener(activity);
      builder.setPositiveButton("Yes", confirmListener);
      NoOpClickListener cancelListener = new NoOpClickListener();
      builder.setNegativeButton("No", cancelListener);
      builder.create().show();
   }
}
