/*
 * Each test writes three small pictures into the app's folder under the first external media dir
 * and opens colr_coloringimages on them. Together the tests cover the newest-first order and
 * toggling selection marks. They also cover the delete dialog's wording with confirm and cancel,
 * select all, back with and without a selection, and the empty state. Finally they check ad
 * cleanup on destroy and a tap that opens the share screen after a delay.
 */
package color.clrapp.ganeshacolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** Issue 9: the gallery of saved pictures, its selection, delete and the tap that opens one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    private File a, b, c;
    private ActivityController<colr_coloringimages> screen;

    @Before
    public void setUp() throws Exception {
        Host.device();
        Application app = RuntimeEnvironment.getApplication();
        // The media dir exists because Host.device added one, and the folder is named after the
        // app.
        File folder = new File(app.getExternalMediaDirs()[0], app.getString(R.string.app_name));
        folder.mkdirs();
        // Leftovers from earlier runs are removed so the folder holds exactly the three pictures
        // written below.
        for (File old : folder.listFiles()) {
            old.delete();
        }
        long now = System.currentTimeMillis();
        // Neither the order of writing nor of the names is the order of age.
        b = picture(folder, "ColorBook1.jpg", now - 2000);
        c = picture(folder, "ColorBook4.jpg", now - 1000);
        a = picture(folder, "ColorBook7.jpg", now - 3000);
    }

    @Test
    public void selectAndDeleteTwoOfThree() {
        colr_coloringimages gallery = open();
        // Newest first: c (now − 1000), b (now − 2000), a (now − 3000).
        assertEquals(Arrays.asList(c.getPath(), b.getPath(), a.getPath()), gallery.imagePaths);

        // A tap on a mark toggles it, and the delete button shows only while something is
        // selected.
        mark(gallery, 0).performClick();
        assertEquals(View.VISIBLE, gallery.deleteAllButton.getVisibility());
        mark(gallery, 0).performClick();
        assertTrue(gallery.selectedPositions.isEmpty());
        assertEquals(View.GONE, gallery.deleteAllButton.getVisibility());

        // Selecting c and b and confirming leaves only a, both in the list and on screen.
        mark(gallery, 0).performClick();
        mark(gallery, 1).performClick();
        AlertDialog ask = delete(gallery);
        // With more than one item selected the dialog uses the plural wording; the singular one
        // appears in the third test.
        assertEquals("Do you want to delete selected images?", Host.text(ask, android.R.id.message));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(20);
        assertEquals(Arrays.asList(a.getPath()), gallery.imagePaths);
        assertEquals(1, gallery.recyclerView.getChildCount());
    }

    @Test
    public void tapOnPictureOpensShareScreenOnIt() throws Exception {
        colr_coloringimages gallery = open();
        ImageView thumbnail = gallery.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.colrthumbimgvw);
        // The thumbnail loads in the background, so the test waits for its drawable.
        assertTrue(Host.until(() -> thumbnail.getDrawable() != null));

        gallery.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.colrrelatvmain).performClick();
        // The tap does not start the share screen at once; it follows within 100 ms, carrying b's
        // path as "data" and finishing the gallery.
        assertNull(shadowOf(gallery).getNextStartedActivity());
        Host.run(100);
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(colr_sharecoloringimage.class.getName(), next.getComponent().getClassName());
        assertEquals(b.getPath(), next.getStringExtra("data"));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void selectAllSingularNoBackAndEmpty() {
        colr_coloringimages gallery = open();
        View selectAll = gallery.findViewById(R.id.selectall);
        selectAll.performClick();
        // Select all marks 0, 1 and 2 in order, and a second click clears them.
        assertEquals(Arrays.asList(0, 1, 2), gallery.selectedPositions);
        assertEquals(View.VISIBLE, gallery.deleteAllButton.getVisibility());
        selectAll.performClick();
        assertTrue(gallery.selectedPositions.isEmpty());
        assertEquals(View.GONE, gallery.deleteAllButton.getVisibility());

        mark(gallery, 1).performClick();
        AlertDialog ask = delete(gallery);
        assertEquals("Do you want to delete this image?", Host.text(ask, android.R.id.message));
        // One selected item gives the singular wording, and No deletes nothing.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.run(10);
        assertTrue(a.exists() && b.exists() && c.exists());

        // Back with a selection only clears the selection and keeps the gallery open.
        gallery.findViewById(R.id.colrscrnback).performClick();
        assertTrue(gallery.selectedPositions.isEmpty());
        assertEquals(View.GONE, gallery.deleteAllButton.getVisibility());
        assertFalse(gallery.isFinishing());

        selectAll.performClick();
        delete(gallery).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(10);
        // Deleting everything shows the empty text; back then finishes, and destroying the
        // activity marks its ad controller destroyed.
        assertEquals(View.VISIBLE, gallery.emptyText.getVisibility());
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
        screen.pause().stop().destroy();
        assertTrue(gallery.adController.destroyed);
    }

    private colr_coloringimages open() {
        // The controller is kept so the test can later drive pause, stop and destroy.
        screen = Robolectric.buildActivity(colr_coloringimages.class).setup();
        Host.run(20);
        return screen.get();
    }

    /** The selection mark of the item at the position, after the list has been laid out again. */
    private static View mark(colr_coloringimages gallery, int position) {
        Host.run(20);
        return gallery.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.selectionimg);
    }

    private static AlertDialog delete(colr_coloringimages gallery) {
        gallery.deleteAllButton.performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static File picture(File folder, String name, long modified) throws Exception {
        File file = new File(folder, name);
        // An 8x8 blank PNG is written under a .jpg name, and setLastModified then sets its age,
        // which decides the list order.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }
}
