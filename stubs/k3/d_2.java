// Stand-in for the ads SDK's native ad loader (obfuscated name k3.d_2): no network, see README.
package k3;

import android.content.Context;
import android.os.RemoteException;

public class d_2 {
    public final Context context;
    public final String adUnitId;
    public final Settings settings;

    public d_2(Context context, String adUnitId, Settings settings) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.settings = settings;
    }

    // Load: a new native ad goes at once to the listener set through P0.
    public void a(e_2 request) {
        s4.zw listener = settings.listener;
        if (listener != null) {
            listener.a.a(new y3.b_2());
        }
    }

    // What the builder's field b collects.
    public static class Settings {
        public s4.zw listener;
        public s4.um options;
        public r3.w3_2 adListener;

        public void P0(s4.zw listener) throws RemoteException {
            this.listener = listener;
        }

        public void z2(s4.um options) throws RemoteException {
            this.options = options;
        }

        public void n1(r3.w3_2 adListener) throws RemoteException {
            this.adListener = adListener;
        }
    }

    public static class a_2 {
        public final Context a;
        public final Settings b = new Settings();
        public final String c;

        public a_2(Context context, String adUnitId) {
            this.a = context;
            this.c = adUnitId;
        }

        public d_2 a() {
            return new d_2(a, c, b);
        }
    }
}
