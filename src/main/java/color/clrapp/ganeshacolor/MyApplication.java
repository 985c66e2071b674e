/*
 * Sets up the v2_2 singleton when the process starts, then creates the AppOpenManager. Under lock
 * a, flag c means setup is pending, so the listener is queued. Flag d leads to a call of b().
 * Otherwise this call claims the setup by setting c. Only the claiming call enters the second
 * block, which runs under lock e and ends by running the remaining work on executor g30.a, on
 * g30.b or inline.
 */
package color.clrapp.ganeshacolor;

import android.app.Application;
import android.os.RemoteException;

import r3.r_2;
import r3.s2_2;
import r3.t2_2;
import r3.u2_2;
import r3.v2_2;

import s4.cu;
import s4.g30;
import s4.jk;
import s4.p30;
import s4.sl;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        v2_2 settingManager = v2_2.c();
        InitializationListener initializationListener = new InitializationListener();
        boolean startInitialization = false;
        // The check-and-claim happens under one lock, so two callers cannot both start setup.
        synchronized (settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(initializationListener);
            } else if (settingManager.d) {
                settingManager.b();
            } else {
                settingManager.c = true;
                settingManager.b.add(initializationListener);
                startInitialization = true;
            }
        }
        if (startInitialization) {
            synchronized (settingManager.e) {
                try {
                    settingManager.a(this);
                    settingManager.f.V1(new u2_2(settingManager));
                    settingManager.f.K1(new cu());
                } catch (RemoteException e2) {
                    // A RemoteException is logged, and setup continues past it.
                    p30.h("MobileAdsSettingManager initialization failed", e2);
                }
                jk.a(this);
                // Both branches need jk.J8 as well as their own sl flag; when neither pair holds,
                // e(this) runs on the current thread.
                if (((Boolean) sl.a.d()).booleanValue() && ((Boolean) r_2.d.c.a(jk.J8)).booleanValue()) {
                    p30.b("Initializing on bg thread");
                    g30.a.execute(new s2_2(settingManager, this));
                } else if (((Boolean) sl.b.d()).booleanValue() && ((Boolean) r_2.d.c.a(jk.J8)).booleanValue()) {
                    g30.b.execute(new t2_2(settingManager, this));
                } else {
                    p30.b("Initializing on calling thread");
                    settingManager.e(this);
                }
            }
        }
        // The instance is not stored; it stays reachable through the two lifecycle registrations
        // made in its constructor.
        new AppOpenManager(this);
    }
}
