/*
 * Starts the chooser under Robolectric and waits for its loading to end. It then taps the third
 * drawing, checks the editor intent and that its asset exists, and finally backs out of a fresh
 * chooser.
 */
package color.clrapp.ganeshacolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 4: the chooser lists the 21 drawings, a tap opens the editor on one, back leaves. */
@RunWith(RobolectricTestRunner.class)
public class ChooserTest {

    @Before
    public void setUp() {
        Host.device();
    }

    @Test
    public void thirdDrawingOpensEditorOnItAndBackLeaves() throws Exception {
        colr_choosecoloringimage chooser = Robolectric.buildActivity(colr_choosecoloringimage.class).setup().get();
        // Host.until lets background work run for up to 300 rounds; the progress bar turning GONE
        // marks the end of loading.
        assertTrue(Host.until(() -> chooser.progressBar.getVisibility() == View.GONE));
        assertTrue(chooser.adContainer.getChildAt(0) instanceof k3.g_2);
        assertEquals(21, chooser.recyclerView.getAdapter().getItemCount());

        // Scrolling only requests a layout; the 100 ms run performs it, so a holder for position 2
        // exists.
        chooser.recyclerView.scrollToPosition(2);
        Host.run(100);
        ImageView third = (ImageView) chooser.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertNotNull(third.getDrawable());
        third.performClick();

        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(colr_editor.class.getName(), next.getComponent().getClassName());
        assertEquals("colr_coloringimage3", next.getStringExtra("item"));
        assertEquals(2, next.getIntExtra("id", -1));
        // Opening the asset proves the name resolves to colr_imagefoldr/colr_coloringimage3.jpg; a
        // missing file throws and fails the test.
        chooser.getAssets().open("colr_imagefoldr/" + next.getStringExtra("item") + ".jpg").close();
        assertTrue(chooser.isFinishing());

        // A new instance is needed because the first is finishing; its back button alone must
        // finish it.
        colr_choosecoloringimage again = Robolectric.buildActivity(colr_choosecoloringimage.class).setup().get();
        again.findViewById(R.id.colrscrnback).performClick();
        assertTrue(again.isFinishing());
    }
}
