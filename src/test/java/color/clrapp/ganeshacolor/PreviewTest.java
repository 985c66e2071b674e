/*
 * Presses the editor's preview button twice. With nothing filled it must only show a toast. After
 * two taps fill regions, it must open colr_showcoloringimage, whose bitmap has the editor's stroke
 * colour at both tapped points and is white elsewhere.
 */
package color.clrapp.ganeshacolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The preview replays the editor's fills on the black-and-white drawing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {

    @Before
    public void setUp() {
        Host.device();
    }

    @Test
    public void previewReplaysTheFills() {
        colr_editor editor = Host.editor();
        View button = editor.findViewById(R.id.colrrpreviwimgvwlin);
        button.performClick();
        Host.run(100);
        assertEquals("Please fill color for preview", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        // Read before the taps, because the fills are expected to use the paint's colour as it is
        // at this point.
        int colour = editor.canvasView.strokePaint.getColor();
        Host.tap(editor, 172, 236);
        Host.tap(editor, 219, 404);
        button.performClick();
        Host.run(100);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(colr_showcoloringimage.class.getName(), next.getComponent().getClassName());
        colr_showcoloringimage preview = Robolectric.buildActivity(colr_showcoloringimage.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) preview.pageView.getDrawable()).getBitmap();
        // The shown bitmap can still be white right after set-up, so the colour checks wait until
        // the second tapped point has changed.
        Host.until(() -> Host.pixel(shown, 219, 404) != Color.WHITE);
        Host.assertNear(colour, Host.pixel(shown, 172, 236));
        Host.assertNear(colour, Host.pixel(shown, 219, 404));
        // A point away from both taps must stay white, which proves the fills did not spread over
        // the whole page.
        assertEquals(Color.WHITE, Host.pixel(shown, 20, 20));

        preview.findViewById(R.id.colrscrnback).performClick();
        assertTrue(preview.isFinishing());
    }
}
