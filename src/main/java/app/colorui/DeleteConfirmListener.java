package app.colorui;

import android.view.View;

import androidx.appcompat.app.AlertController;

import color.clrapp.ganeshacolor.colr_sharecoloringimage;

public final class DeleteConfirmListener implements View.OnClickListener {

   public final colr_sharecoloringimage activity;


   public DeleteConfirmListener(colr_sharecoloringimage activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      colr_sharecoloringimage activity = this.activity;
      int defaultValue = colr_sharecoloringimage.defaultValue;
      activity.getClass();
      // Nothing is deleted here. The file is removed only by the Yes handler, and No leaves
      // everything unchanged.
      androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
      AlertController.b_2 params = builder.a;
      params.f = "Do you want to delete this image?";
      DeleteImageListener confirmListener = new DeleteImageListener(activity);
      params.g = "Yes";
      params.h = confirmListener;
      NoOpClickListener cancelListener = new NoOpClickListener();
      params.i = "No";
      params.j = cancelListener;
      builder.a().show();
   }
}
