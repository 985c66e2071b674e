package color.clrapp.ganeshacolor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What Robolectric as a host lacks, set up as a device would have it.
 */
final class Host {
    private Host() {
    }

    /** A device has an external media dir; Robolectric's list is empty until one is added. */
    static void device() {
        ShadowEnvironment.addExternalDir("media");
    }

    /** Lets the main thread run what is due within the given time. */
    static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets the main thread run, 50 ms at a time, while background threads (AsyncTask, image
     * loaders) work, until the condition holds or 300 rounds (15 s of main-thread time) have
     * passed; returns the condition.
     */
    static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            run(50);
        }
        return condition.getAsBoolean();
    }
}
