package color.clrapp.ganeshacolor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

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
}
