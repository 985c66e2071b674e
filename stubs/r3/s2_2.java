// Stand-in for the ads SDK's background initialisation task (obfuscated name r3.s2_2): see README.
package r3;

import android.content.Context;

public class s2_2 implements Runnable {
    public final v2_2 a;
    public final Context b;

    public s2_2(v2_2 manager, Context context) {
        this.a = manager;
        this.b = context;
    }

    @Override
    public void run() {
        a.e(b);
    }
}
