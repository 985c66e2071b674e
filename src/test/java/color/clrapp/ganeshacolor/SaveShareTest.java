/*
 * Covers saving from the editor and the share screen that follows. Save refuses until something is
 * filled. It then writes a JPEG named ColorBook plus digits into the app-name folder of the first
 * external media directory, shows a toast, finishes the editor and passes the path to
 * colr_sharecoloringimage in the data extra. The share screen sends that file through a chooser,
 * asks before deleting it, and returns to colr_coloringimages after a delete or on back. The
 * editor's storage permission results are checked separately.
 */
package color.clrapp.ganeshacolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

/** Issue 8: Save in the editor, and the share screen it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    /**
     * Set in setUp from Robolectric's application so each test can reach the media directories,
     * the content resolver and the package manager shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        Host.device();
        app = RuntimeEnvironment.getApplication();
        // Both providers are registered by hand so that image loading and the share intent's
        // content URI resolve inside the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FileProvider.class);
    }

    @Test
    public void saveSharesAndDeletesTheColouredPicture() throws Exception {
        colr_editor editor = Host.editor();
        editor.saveButton.performClick();
        assertEquals("Fill color to save", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        int[] inside = fillInsideCircle(editor);
        editor.saveButton.performClick();
        // The test waits on isFinishing instead of checking at once, since the save may finish the
        // editor after performClick returns.
        assertTrue(Host.until(editor::isFinishing));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(colr_sharecoloringimage.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("data"));
        assertEquals(new File(app.getExternalMediaDirs()[0], app.getString(R.string.app_name)), saved.getParentFile());
        assertTrue(saved.getName(), saved.getName().matches("ColorBook\\d+\\.jpg"));
        // The crop starts one pixel in (see renderDrawingBitmap), so the bitmap point moves by one.
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        Host.assertNear(0xb71c1c, picture.getPixel(inside[0] - 1, inside[1] - 1));
        Host.assertNear(0xffffff, picture.getPixel(20, 12));

        colr_sharecoloringimage share = Robolectric.buildActivity(colr_sharecoloringimage.class, next).setup().get();
        // Sharing is tried only after the image view has a drawable, because the picture may
        // arrive after set-up.
        assertTrue(Host.until(() -> share.imageView.getDrawable() != null));
        share.findViewById(R.id.colrshareimgviw).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Comparing every byte read through the content resolver with the file proves that the
        // shared URI yields exactly the saved picture.
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertTrue(Arrays.equals(Files.readAllBytes(saved.toPath()), in.readAllBytes()));
        }

        share.findViewById(R.id.colrdeletimgviw).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete this image?", Host.text(ask, android.R.id.message));
        // The positive button deletes the file; the checks come after Host.run so work queued by
        // the click has a turn to complete.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(10);
        assertFalse(saved.exists());
        assertEquals(colr_coloringimages.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    @Test
    public void shareScreenNoKeepsFileAndBackOpensGallery() throws Exception {
        // Writes a 4 by 4 PNG under a .jpg name and opens the share screen on it directly, with an
        // empty isComeFrom extra, without going through the editor.
        File file = new File(app.getExternalMediaDirs()[0], "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent(app, colr_sharecoloringimage.class).putExtra("isComeFrom", "").putExtra("data", file.getPath());
        ActivityController<colr_sharecoloringimage> screen = Robolectric.buildActivity(colr_sharecoloringimage.class, open).setup();
        colr_sharecoloringimage share = screen.get();
        share.findViewById(R.id.colrdeletimgviw).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the negative button the file must remain and nothing may be started.
        Host.run(10);
        assertTrue(file.exists());
        assertNull(shadowOf(share).getNextStartedActivity());

        share.onBackPressed();
        assertEquals(colr_coloringimages.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
        // Driving the controller through destroy is what must make the share screen release its ad
        // controller.
        screen.pause().stop().destroy();
        assertTrue(share.adController.destroyed);
    }

    @Test
    public void shareScreenOpensOnAFileThatIsNoPicture() throws Exception {
        // A zero-byte file cannot decode as a picture, yet the screen must still set up and its
        // delete must still remove the file.
        File file = new File(app.getExternalMediaDirs()[0], "empty.jpg");
        file.createNewFile();
        Intent open = new Intent(app, colr_sharecoloringimage.class).putExtra("isComeFrom", "").putExtra("data", file.getPath());
        colr_sharecoloringimage share = Robolectric.buildActivity(colr_sharecoloringimage.class, open).setup().get();
        share.findViewById(R.id.colrdeletimgviw).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(10);
        assertFalse(file.exists());
    }

    @Test
    public void permissionResultSavesOnGrantAndExplainsDenial() throws Exception {
        // Each result call passes both storage permissions; -1 and 0 are the PackageManager values
        // for denied and granted.
        String[] storage = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        colr_editor editor = Host.editor();
        fillInsideCircle(editor);
        shadowOf(app).denyPermissions(storage);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], false);
        // Keeps the latest dialog so the test can prove that the first denial, with no rationale
        // to show, opens no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        editor.onRequestPermissionsResult(11111, storage, new int[]{-1, -1});
        assertSame(before, ShadowDialog.getLatestDialog());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        editor.onRequestPermissionsResult(11111, storage, new int[]{-1, -1});
        // With a rationale the editor explains why it needs the permission; the explanation's
        // positive button asks again with the same request code 11111.
        AlertDialog explain = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permission necessary", Host.text(explain, androidx.appcompat.R.id.alertTitle));
        explain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(10);
        assertEquals(11111, shadowOf(editor).getLastRequestedPermission().requestCode);

        // Both permissions are granted now, so the editor saves and finishes; a non-zero file
        // length shows the picture was written.
        editor.onRequestPermissionsResult(11111, storage, new int[]{0, 0});
        assertTrue(Host.until(editor::isFinishing));
        assertTrue(new File(shadowOf(editor).getNextStartedActivity().getStringExtra("data")).length() > 0);
    }

    /** Taps a point inside the drawing's circle and returns it in bitmap coordinates. */
    private static int[] fillInsideCircle(colr_editor editor) {
        Host.tap(editor, 172, 236);
        // Multiplies before dividing so integer division keeps the point: with a 720 by 960
        // bitmap, 172 and 236 become 344 and 472.
        return new int[]{172 * colr_editor.drawingBitmap.getWidth() / 360, 236 * colr_editor.drawingBitmap.getHeight() / 480};
    }
}
