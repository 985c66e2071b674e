/*
 * Forwards process lifecycle events to AppOpenManager.onStart. Only ON_START is acted on, and the
 * onAny pass is ignored. When a MethodCallsLogger is supplied, it gates the call so that onStart
 * runs at most once for each dispatched event.
 */
package color.clrapp.ganeshacolor;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // The owner has no ON_ANY handler, so the onAny pass has nothing to call.
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Each method is called only once per event; bit 1 marks "onStart" as done.
                boolean alreadyCalled = !logger.approveCall("onStart", 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.owner.onStart();
        }
    }
}
