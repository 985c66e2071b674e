package app.colorui;

import android.content.Context;

/**
 * Keeps the context of the last screen that created it, for code that needs a context outside an
 * activity.
 */
public final class AppInitializer {
    public static Context appContext;

    public AppInitializer(Context context) {
        appContext = context;
    }
}
