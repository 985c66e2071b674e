/*
 * Only h does any work: it clears colr_editor's interstitialAd so that the editor holds no ad
 * afterwards. f and g are empty.
 */
package app.colorui;

import color.clrapp.ganeshacolor.colr_editor;

public final class EditorFragmentCallback extends androidx.fragment.app.s_2 {

   public final colr_editor editor;


   public EditorFragmentCallback(colr_editor editor) {
      this.editor = editor;
   }

   @Override
   public final void f() {}

   @Override
   public final void g() {}

   @Override
   public final void h() {
      this.editor.interstitialAd = null;
   }
}
