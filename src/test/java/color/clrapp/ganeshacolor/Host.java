package color.clrapp.ganeshacolor;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

    /** Opens colr_editor as the chooser does, on colr_coloringimage1, and waits for the drawing. */
    static colr_editor editor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), colr_editor.class)
                .putExtra("item", "colr_coloringimage1").putExtra("id", 0);
        colr_editor editor = Robolectric.buildActivity(colr_editor.class, intent).setup().get();
        run(1100);
        return editor;
    }

    /** The pixel of a bitmap of the editor's size at (x, y) of the 360x480 drawing. */
    static int pixel(Bitmap bitmap, int x, int y) {
        return bitmap.getPixel(x * bitmap.getWidth() / 360, y * bitmap.getHeight() / 480);
    }

    /** Taps the canvas at (x, y) of the 360x480 drawing and waits for the fill it starts. */
    static void tap(colr_editor editor, int x, int y) {
        float bx = x * colr_editor.drawingBitmap.getWidth() / 360;
        float by = y * colr_editor.drawingBitmap.getHeight() / 480;
        long now = SystemClock.uptimeMillis();
        editor.canvasView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bx, by, 0));
        editor.canvasView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bx, by, 0));
        until(editor.canvasView::isEnabled);
    }

    /**
     * Lets background tasks (AsyncTask, image loaders) and the main thread run until done holds,
     * for at most 300 rounds; returns whether it holds.
     */
    static boolean until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            run(50);
        }
        return done.getAsBoolean();
    }

    /** The text of a dialog's text view, such as android.R.id.message. */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Each channel within 2: the fills shade by the drawing and truncate. */
    static void assertNear(int expected, int actual) {
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) <= 2
                        && Math.abs(Color.green(expected) - Color.green(actual)) <= 2
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 2);
    }
}
