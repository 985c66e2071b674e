// Stand-in for the ads SDK's ad size (obfuscated name k3.f_2): no network, see README.
package k3;

import android.content.Context;

public class f_2 {
    public static final int BANNER_HEIGHT_DP = 50;

    public final int width;
    public final int height;

    public f_2(int widthDp, int heightDp) {
        this.width = widthDp;
        this.height = heightDp;
    }

    // Banner size for the given width in dp.
    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp, BANNER_HEIGHT_DP);
    }
}
