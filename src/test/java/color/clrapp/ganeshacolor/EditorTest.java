/*
 * Each test opens the editor on colr_coloringimage1 through Host.editor and reads
 * colr_editor.drawingBitmap in 360x480 drawing coordinates. The first test fills one region and
 * runs it through undo, redo and reset. The second toggles the eraser and picks a main colour and
 * a shade. The third shows that back asks for confirmation only after a fill.
 */
package color.clrapp.ganeshacolor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.colorui.FillStep;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The editor on a drawing: fills with undo, redo and reset, the colour palettes, and going back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    @Before
    public void setUp() {
        Host.device();
    }

    @Test
    public void fillUndoRedoReset() {
        colr_editor editor = Host.editor();
        // The source pixels are pure white or black only, so black can serve as the outline mask
        // below.
        for (int p : colr_editor.pixels) {
            assertTrue(p == Color.WHITE || p == Color.BLACK);
        }
        // This immutable copy, taken before any fill, is the reference for what must stay
        // unchanged and for what undo and reset restore.
        Bitmap original = colr_editor.drawingBitmap.copy(Bitmap.Config.ARGB_8888, false);
        int colour = editor.canvasView.strokePaint.getColor();

        Host.tap(editor, 172, 236);
        int centre = Host.pixel(colr_editor.drawingBitmap, 172, 236);
        Host.assertNear(colour, centre);
        // Points outside the tapped region, (20, 20) and (219, 404), keep their exact colour.
        assertEquals(Host.pixel(original, 20, 20), Host.pixel(colr_editor.drawingBitmap, 20, 20));
        assertEquals(Host.pixel(original, 219, 404), Host.pixel(colr_editor.drawingBitmap, 219, 404));
        int[] before = pixels(original);
        int[] filled = pixels(colr_editor.drawingBitmap);
        // Every outline pixel keeps its value, so the fill stops at the black lines.
        for (int i = 0; i < filled.length; i++) {
            if (colr_editor.pixels[i] == Color.BLACK) {
                assertEquals(before[i], filled[i]);
            }
        }
        // A second tap leaves one recorded step and every pixel as it was, so it adds no fill.
        Host.tap(editor, 110, 236);
        assertEquals(1, FillStep.steps.size());
        assertArrayEquals(filled, pixels(colr_editor.drawingBitmap));

        click(editor, R.id.colrundoimgvwlin);
        // Undo finishes asynchronously; the wait ends when the centre changes, and then each pixel
        // must be within 2 per channel of the original.
        Host.until(() -> Host.pixel(colr_editor.drawingBitmap, 172, 236) != centre);
        int[] undone = pixels(colr_editor.drawingBitmap);
        for (int i = 0; i < undone.length; i++) {
            Host.assertNear(before[i], undone[i]);
        }
        // With the only step undone, a further undo has nothing left and reports that in a toast.
        click(editor, R.id.colrundoimgvwlin);
        assertEquals("No more item for undo", ShadowToast.getTextOfLatestToast());

        click(editor, R.id.colrredoimgvwlin);
        Host.until(() -> Host.pixel(colr_editor.drawingBitmap, 172, 236) == centre);
        assertArrayEquals(filled, pixels(colr_editor.drawingBitmap));
        // Redo moved the step back, so undoSteps holds one step again and a second redo finds
        // nothing.
        click(editor, R.id.colrredoimgvwlin);
        assertEquals("No more item for redo", ShadowToast.getTextOfLatestToast());
        assertEquals(1, FillStep.undoSteps.size());

        // Reset is given 1200 ms, after which the bitmap equals the original and all three
        // FillStep histories are empty.
        editor.resetButton.performClick();
        Host.run(1200);
        assertArrayEquals(before, pixels(colr_editor.drawingBitmap));
        assertTrue(FillStep.steps.isEmpty() && FillStep.undoSteps.isEmpty() && FillStep.redoSteps.isEmpty());
    }

    @Test
    public void palettesSetTheColour() {
        colr_editor editor = Host.editor();
        View bars = editor.findViewById(R.id.corlinlaycolor);
        assertTrue(bars.getVisibility() == View.VISIBLE && editor.submenu.getVisibility() == View.VISIBLE);
        // The eraser button hides the colour bars and the shade row; a second click brings both
        // back.
        click(editor, R.id.colrerseridimgvwlin);
        assertTrue(bars.getVisibility() == View.GONE && editor.submenu.getVisibility() == View.GONE);
        click(editor, R.id.colrerseridimgvwlin);
        assertTrue(bars.getVisibility() == View.VISIBLE && editor.submenu.getVisibility() == View.VISIBLE);

        String[] shades = editor.getResources().getStringArray(R.array.subcolor7);
        // Main colour 6 loads the subcolor7 shades and makes the last of them the stroke colour.
        item(editor.colorList, 6).performClick();
        assertEquals(Arrays.asList(shades), editor.subcolorNames);
        assertEquals(Color.parseColor(shades[shades.length - 1]), editor.canvasView.strokePaint.getColor());
        // Tapping a shade sets the stroke to that shade, here the second one.
        item(editor.subcolorList, 1).performClick();
        assertEquals(Color.parseColor(shades[1]), editor.canvasView.strokePaint.getColor());
    }

    @Test
    public void backAsksOnlyWithFills() {
        colr_editor editor = Host.editor();
        // Without any fills, back finishes at once and starts the chooser.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        assertEquals(colr_choosecoloringimage.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        editor = Host.editor();
        Host.tap(editor, 172, 236);
        // After a fill, the back button only shows the dialog, and nothing starts until Yes is
        // pressed.
        editor.backButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to go back without saving this draw paint?",
                Host.text(dialog, android.R.id.message));
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(10);
        assertTrue(editor.isFinishing());
        assertEquals(colr_choosecoloringimage.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    private static void click(colr_editor editor, int id) {
        editor.findViewById(id).performClick();
        Host.run(100);
    }

    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.colradptrimg);
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] out = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Reads the whole bitmap row by row with a stride equal to its width, so index i is the
        // pixel (i % width, i / width).
        bitmap.getPixels(out, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }
}
