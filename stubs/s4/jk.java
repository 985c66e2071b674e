// Stand-in for the ads SDK's flag set (obfuscated name s4.jk): see README.
package s4;

import android.content.Context;

public class jk {
    public static final Flag J8 = new Flag(false);

    public static boolean loaded;

    // Loads the flags; all keep their defaults.
    public static void a(Context context) {
        loaded = true;
    }
}
