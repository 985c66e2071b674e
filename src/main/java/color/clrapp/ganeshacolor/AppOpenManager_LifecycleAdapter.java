package color.clrapp.ganeshacolor;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            // Without a logger, onStart runs on every ON_START; with one, it runs at most once per
            // logger.
            if (hasLogger) {
                // Each method is called only once per event; bit 1 marks "onStart" as done.
                Integer called = (Integer) ((Map) logger.f).get("onStart");
                int mask = called != null ? called : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                ((Map) logger.f).put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.owner.onStart();
        }
    }
}
