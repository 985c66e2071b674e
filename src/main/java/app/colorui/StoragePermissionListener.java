/*
 * A dialog button handler for colr_editor. It closes the dialog, then requests storage permissions
 * only if read access is not yet granted.
 */
package app.colorui;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import color.clrapp.ganeshacolor.colr_editor;

public final class StoragePermissionListener implements DialogInterface.OnClickListener {

   public final colr_editor editor;


   public StoragePermissionListener(colr_editor editor) {
      this.editor = editor;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // Both permissions are requested whenever read access is missing, and the result handler
      // must recognise code 11111.
      if(editor.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
         // checkSelfPermission and requestPermissions are Activity methods from API level 23. When
         // read access is already granted, write access is not checked here at all.
         editor.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 11111);
      }

   }
}
