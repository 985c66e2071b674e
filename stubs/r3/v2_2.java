// Stand-in for the ads SDK's settings manager (obfuscated name r3.v2_2): no network, see README.
package r3;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class v2_2 {
    private static v2_2 instance;

    // Guards b, c and d.
    public final Object a = new Object();
    // Listeners waiting for initialisation.
    public final List<p3.c_2> b = new ArrayList<>();
    // Initialising.
    public boolean c;
    // Initialised.
    public boolean d;
    // Guards the initialisation itself.
    public final Object e = new Object();
    // Set by a(Context).
    public Client f;

    public Context context;

    public static synchronized v2_2 c() {
        if (instance == null) {
            instance = new v2_2();
        }
        return instance;
    }

    // Whether initialisation has finished.
    public boolean b() {
        synchronized (a) {
            return d;
        }
    }

    // Prepares f.
    public void a(Context context) {
        this.context = context;
        if (f == null) {
            f = new Client();
        }
    }

    // Runs the initialisation: marks it done and calls each queued listener once.
    public void e(Context context) {
        List<p3.c_2> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (p3.c_2 listener : listeners) {
            listener.a();
        }
    }

    // What f holds: the values handed over during initialisation.
    public static class Client {
        public u2_2 initCallback;
        public s4.cu adapterStatus;

        public void V1(u2_2 callback) throws RemoteException {
            this.initCallback = callback;
        }

        public void K1(s4.cu holder) throws RemoteException {
            this.adapterStatus = holder;
        }
    }
}
