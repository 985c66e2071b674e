/*
 * Keeps one app-open object from the m3.a_2 family and the activity currently on screen, so the
 * object can be presented when the whole process comes back to the foreground. The constructor
 * registers the instance for per-activity callbacks, which keep currentActivity up to date, and
 * with the process lifecycle, whose ON_START reaches onStart. loadAd hands a callback to m3.a_2.b;
 * the callback's c stores the delivered object and the time it arrived, and isAdAvailable checks
 * both. onStart passes a fresh stored object an AppOpenCallback and currentActivity, and otherwise
 * calls loadAd.
 */
package color.clrapp.ganeshacolor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.colorui.AppOpenCallback;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final MyApplication application;
    public m3.a_2 appOpenAd = null;
    public m3.a_2.a_3 loadCallback;
    public long loadTime = 0;
    public static boolean isShowingAd = false;
    /**
     * Static, so every instance shares it; the placeholder "abc" is replaced by the app_open_id
     * string resource in the constructor.
     */
    public static String adUnitId = "abc";
    public Activity currentActivity;


    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        adUnitId = application.getString(R.string.app_open_id);
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Returns early while a stored object is under four hours old, so a fresh one is not
        // replaced by a new request.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new m3.a_2.a_3() {
            @Override
            public void c(Object ad) {
                AppOpenManager.this.appOpenAd = (m3.a_2) ad;
                // Epoch milliseconds, later subtracted from the current time in isAdAvailable.
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }

            @Override
            public void b(k3.j_2 loadAdError) {
                Log.d("AppOpenManager", "failed to load");
            }
        };
        k3.e_2.a_2 request = new k3.e_2.a_2();
        k3.e_2 build = new k3.e_2(request);
        m3.a_2.b(this.application, adUnitId, build, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (colr_start.exiting) {
            // The flag skips a single start: it is cleared here, and nothing else runs for this
            // start.
            colr_start.exiting = false;
        } else {
            if (!isShowingAd && isAdAvailable()) {
                Log.d("AppOpenManager", "Will show ad.");
                AppOpenCallback appOpenCallback = new AppOpenCallback(this);
                appOpenAd.c(appOpenCallback);
                appOpenAd.d(currentActivity);
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            }
            Log.d("AppOpenManager", "onStart");
        }
    }

    // A loaded ad is used for at most four hours.
    public final boolean isAdAvailable() {
        // Example: loaded at time T, a check at T + 14,399,999 ms passes and a check at T +
        // 14,400,000 ms fails, so the next onStart calls loadAd instead.
        return appOpenAd != null && (new Date()).getTime() - loadTime < (long) 14400000;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed; the next start or resume sets it again.
        currentActivity = null;
    }
}
