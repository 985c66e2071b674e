/*
 * On click, shares the image at the activity's filePath through a system chooser titled "Share
 * via". It sends the file as a content URI from FileProvider, together with a message that names
 * the app.
 */
package app.colorui;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import color.clrapp.ganeshacolor.R;
import color.clrapp.ganeshacolor.colr_sharecoloringimage;

import java.io.File;

public final class ShareImageListener implements View.OnClickListener {

   public final colr_sharecoloringimage activity;


   public ShareImageListener(colr_sharecoloringimage activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      String appName = activity.getResources().getString(R.string.app_name);
      // The message carries the app name and a store link built from the package name.
      String text = "I have painted this Lord Ganesha image using " + appName + " app.\nClick on the link to download now http://play.google.com/store/apps/details?id=" + activity.getPackageName();
      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType("image/*");
      // getUriForFile throws IllegalArgumentException unless this authority matches a declared
      // FileProvider whose configured paths cover filePath.
      String authority = activity.getPackageName() + ".provider";
      File file = new File(activity.filePath);
      intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, authority, file));
      intent.putExtra("android.intent.extra.TEXT", text);
      Intent chooser = Intent.createChooser(intent, "Share via");
      activity.startActivity(chooser);
   }
}
