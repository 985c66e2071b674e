/*
 * Opens the editor's colour dialog through chooseColorButton and drives the hue bar and the
 * saturation/value square with touches. It then follows the chosen colour into the colour frame
 * and the next fill. The second test checks that cancelling leaves the shade row shown when no
 * custom colour was applied before, and hidden after one was.
 */
package color.clrapp.ganeshacolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The editor's custom colour picker: hue bar, saturation/value square, OK and Cancel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerTest {

    @Before
    public void setUp() {
        Host.device();
    }

    @Test
    public void pickedColourFillsNext() {
        colr_editor editor = Host.editor();
        AlertDialog dialog = open(editor);
        View hue = dialog.findViewById(R.id.colorpicker_viewhue);
        View square = dialog.findViewById(R.id.colorpicker_viewsatval);
        View hueCursor = dialog.findViewById(R.id.colorpicker_cursor);
        View target = dialog.findViewById(R.id.colorpicker_target);
        float hueY = hueCursor.getY();
        float targetY = target.getY();
        // Half the bar height reads as hue 360 × (1 − 0.5) = 180, because the bar runs from 360 at
        // the top to 0 at the bottom.
        touch(hue, 5, hue.getHeight() / 2f);
        // Full width gives saturation 1 and half height gives value 1 − 0.5 = 0.5, hence the HSV
        // {180, 1, 0.5} below.
        touch(square, square.getWidth(), square.getHeight() / 2f);
        int picked = Color.HSVToColor(new float[]{180f, 1f, 0.5f});
        // The cursors start at pure red, with hue 0 at the bar's bottom and value 1 at the
        // square's top, so both must have moved.
        assertNotEquals(hueY, hueCursor.getY());
        assertNotEquals(targetY, target.getY());
        assertEquals(picked, ((ColorDrawable) dialog.findViewById(R.id.colorpicker_preview).getBackground()).getColor());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(10);
        assertEquals(picked, ((GradientDrawable) editor.colorFrame.getBackground()).getColor().getDefaultColor());
        // After OK no main swatch is marked, and the shade row stays hidden while the custom
        // colour frame shows.
        assertEquals(-1, editor.mainColorAdapter.selectedPosition);
        assertEquals(View.GONE, editor.submenu.getVisibility());
        assertTrue(editor.colorFrame.isShown());
        Host.tap(editor, 172, 236);
        Host.assertNear(picked, Host.pixel(colr_editor.drawingBitmap, 172, 236));
    }

    @Test
    public void cancelShowsShadesOnlyForThePalette() {
        colr_editor editor = Host.editor();
        // Back cancels the dialog, which goes through its cancel listener rather than the negative
        // button.
        open(editor).onBackPressed();
        Host.run(10);
        assertEquals(View.VISIBLE, editor.submenu.getVisibility());

        open(editor).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(10);
        // Once a custom colour has been applied, Cancel keeps the shade row hidden.
        open(editor).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.run(10);
        assertEquals(View.GONE, editor.submenu.getVisibility());
    }

    private static AlertDialog open(colr_editor editor) {
        editor.chooseColorButton.performClick();
        Host.run(100);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
