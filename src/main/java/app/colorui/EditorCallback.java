/*
 * Keeps colr_editor's interstitialAd field in step with load results. b clears the field on a load
 * error, and c stores the loaded object after casting it to u3.a_2.
 */
package app.colorui;

import color.clrapp.ganeshacolor.colr_editor;

public final class EditorCallback extends u3.b_2 {

   public final colr_editor editor;


   public EditorCallback(colr_editor editor) {
      this.editor = editor;
   }

   @Override
   public final void b(k3.j_2 loadAdError) {
      this.editor.interstitialAd = null;
   }

   @Override
   public final void c(Object loaded) {
      u3.a_2 interstitialAd = (u3.a_2)loaded;
      this.editor.interstitialAd = interstitialAd;
   }
}
