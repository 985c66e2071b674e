/*
 * Runs after the user confirms. It deletes the file at the activity's filePath and shows a short
 * toast. It then asks the media scanner to rescan that path, opens colr_coloringimages and
 * finishes the share screen.
 */
package app.colorui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import color.clrapp.ganeshacolor.colr_coloringimages;
import color.clrapp.ganeshacolor.colr_sharecoloringimage;

import java.io.File;

public final class DeleteImageListener implements DialogInterface.OnClickListener {

   public final colr_sharecoloringimage activity;


   public DeleteImageListener(colr_sharecoloringimage activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      String path = activity.filePath;
      File file = new File(path);
      file.delete();
      Toast.makeText(activity, "Deleted", Toast.LENGTH_SHORT).show();
      String deletedPath = activity.filePath;
      // The scan broadcast names the removed file's URI, so the media index can drop the entry and
      // galleries stop listing the image.
      Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
      File deletedFile = new File(deletedPath);
      Uri uri = Uri.fromFile(deletedFile);
      scanIntent.setData(uri);
      activity.sendBroadcast(scanIntent);
      Intent galleryIntent = new Intent(activity, colr_coloringimages.class);
      activity.startActivity(galleryIntent);
      // Finishing removes this screen from the back stack, so going back from the gallery doesn't
      // return to the deleted image.
      activity.finish();
   }
}
