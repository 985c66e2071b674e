package app.colorui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

   public final KeyEvent.Callback dialog;


   public DismissClickListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // The constructor accepts only a Dialog, so this cast cannot fail.
      Dialog dialog = (Dialog)this.dialog;
      dialog.dismiss();
   }
}
