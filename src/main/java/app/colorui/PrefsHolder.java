package app.colorui;

import android.content.Context;
import android.content.SharedPreferences;

import color.clrapp.ganeshacolor.R;

public final class PrefsHolder {

   public static SharedPreferences preferences;
   public static SharedPreferences.Editor preferencesEditor;


   /**
    * Each construction replaces both static fields. The file is named after the app, private to it.
    */
   public PrefsHolder(Context context) {
      PrefsHolder.preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
      preferencesEditor = preferences.edit();
   }
}
