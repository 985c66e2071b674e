/*
 * Routes a click by kind. Kind 0 treats target as colr_choosecoloringimage and runs its back
 * handling, and every other kind calls u on a g6.q_2 target.
 */
package app.colorui;

import android.view.View;

import color.clrapp.ganeshacolor.colr_choosecoloringimage;

public final class ClickDispatcher implements View.OnClickListener {

   public final int kind;
   public final Object target;


   public ClickDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         colr_choosecoloringimage activity = (colr_choosecoloringimage)this.target;
         activity.onBackPressed();
         return;
      // If a target doesn't match its kind, the cast throws ClassCastException.
      default:
         ((g6.q_2)this.target).u();
      }
   }
}
