/*
 * Covers colr_start through its controls and lifecycle. Both main buttons ask for image and
 * notification permissions first, and they open their screens only on a granted result. A denial
 * leads to the settings page or to a toast, depending on the rationale flag. The popup shares,
 * rates or opens the policy, and back offers a rating dialog before exiting. Set-up creates the
 * picture folder and a native ad that destroy releases, and an AppOpenManager on a hand-made
 * lifecycle shows app-open ads on later starts, except on the first start right after an exit.
 */
package color.clrapp.ganeshacolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The start screen colr_start: its two buttons, its popup, back, its folder and its ads. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * The store link that both the share text and the rating buttons must lead to.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=color.clrapp.ganeshacolor";
    private static final String IMAGES = Manifest.permission.READ_MEDIA_IMAGES;
    /**
     * One entry per requested permission, in request order: images first, notifications second.
     */
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    private final Application app = RuntimeEnvironment.getApplication();
    private LifecycleRegistry lifecycle;
    /**
     * The lambda reads the lifecycle field each time it is called, so it can be built before
     * lifecycle is assigned in the ad test.
     */
    private final LifecycleOwner process = () -> lifecycle;

    @Before
    public void setUp() {
        Host.device();
        // Static flag that the exit in backOffersRatingThenExits sets; resetting it stops one
        // test's exit from changing another test's screen.
        colr_start.exiting = false;
    }

    private colr_start open() {
        return Robolectric.buildActivity(colr_start.class).setup().get();
    }

    private static String started(colr_start activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Clicks the view, then consumes a pending system permission-request intent so that started()
     * sees only the screen's own next activity. If this click asked for nothing, the returned
     * request may be an earlier one.
     */
    private static PermissionsRequest tap(colr_start activity, int id) {
        activity.findViewById(id).performClick();
        Host.run(100);
        Intent system = shadowOf(activity).peekNextStartedActivity();
        if (system != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(system.getAction())) {
            shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        }
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void buttonsOpenTheirScreensOncePermissionsAreGranted() {
        colr_start activity = open();
        PermissionsRequest asked = tap(activity, R.id.colrstartcoloring);
        assertEquals(IMAGES, asked.requestedPermissions[0]);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[1]);
        assertNull(started(activity));
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, GRANTED);
        assertEquals(colr_choosecoloringimage.class.getName(), started(activity));
        // Delivering the same granted result a second time starts nothing, so the screen acts once
        // per request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, GRANTED);
        assertNull(started(activity));

        // Once granted, My coloring opens its screen without asking again.
        shadowOf(app).grantPermissions(IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        tap(activity, R.id.colridmycoloring);
        assertEquals(colr_coloringimages.class.getName(), started(activity));
    }

    @Test
    public void deniedImagesLeadToSettingsOrToast() {
        colr_start activity = open();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        PermissionsRequest asked = tap(activity, R.id.colrstartcoloring);
        // Images are denied while notifications are granted; with no rationale flag set, the
        // screen shows a dialog whose positive button opens this app's details settings.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(0);
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:color.clrapp.ganeshacolor", settings.getDataString());

        // When a rationale should be shown, a denial gives only a toast and no settings page.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(IMAGES, true);
        activity = open();
        asked = tap(activity, R.id.colridmycoloring);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals("Please allow the permission", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Opens the popup, clicks one entry, checks that the click closed the popup and returns the
     * entry.
     */
    private static View popupEntry(colr_start activity, int id) {
        activity.findViewById(R.id.openglowdrprvcy).performClick();
        assertTrue(activity.popup.isShowing());
        View entry = activity.popup.getContentView().findViewById(id);
        entry.performClick();
        Host.run(100);
        assertFalse(activity.popup.isShowing());
        return entry;
    }

    @Test
    public void popupSharesRatesAndOpensPolicy() {
        colr_start activity = open();
        popupEntry(activity, R.id.colrShareApp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent sits inside the chooser's EXTRA_INTENT; its text names the app and ends
        // with the store link.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Ganesha Coloring") && text.endsWith(STORE));

        popupEntry(activity, R.id.colrRateApp);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.colrrateus).performClick();
        Host.run(100);
        assertFalse(rating.isShowing());
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());

        popupEntry(activity, R.id.colrprivacypolicy);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(app.getString(R.string.privacy_policy_url), policy.getDataString());
    }

    /**
     * Presses back, checks that the rating dialog is up, then clicks one of its buttons and checks
     * that the dialog closed while the screen kept running.
     */
    private static Dialog back(colr_start activity, int button) {
        activity.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(button).performClick();
        assertFalse(rating.isShowing());
        assertFalse(activity.isFinishing());
        return rating;
    }

    @Test
    public void backOffersRatingThenExits() {
        colr_start activity = open();
        back(activity, R.id.colrlater);
        // A second back after Later exits for real and sets the static exiting flag.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(colr_start.exiting);

        // A fresh screen offers the dialog again, and its close button also dismisses it.
        back(open(), R.id.rateclose);

        activity = open();
        back(activity, R.id.colrrateus);
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        activity = open();
        // After Rate us, a new screen's back finishes at once; the latest dialog is unchanged, so
        // no rating dialog was shown.
        Dialog last = ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void folderMadeAndNativeAdKeptThenReleased() {
        ActivityController<colr_start> controller = Robolectric.buildActivity(colr_start.class).setup();
        // Set-up alone must create this folder in the first external media directory.
        File folder = new File(app.getExternalMediaDirs()[0], "Ganesha Coloring");
        assertTrue(folder.isDirectory());
        y3.b_2 ad = controller.get().nativeAd;
        assertNotNull(ad);
        // Destroying through the controller must release the native ad held in nativeAd.
        controller.pause().stop().destroy();
        assertTrue(ad.destroyed);
    }

    @Test
    public void appOpenAdShowsOnNextStartButNotAfterExit() {
        // Built by hand and attached to a LifecycleRegistry, so the test fires the process start
        // and stop events itself.
        AppOpenManager manager = new AppOpenManager((MyApplication) app);
        lifecycle = new LifecycleRegistry(process);
        lifecycle.addObserver(manager);
        colr_start activity = open();

        // The first start only loads an ad; the following start shows it, with colr_start as the
        // current activity.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        m3.a_2 first = manager.appOpenAd;
        assertNotNull(first);
        assertFalse(first.shown);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(first.shown);
        assertEquals(activity, manager.currentActivity);
        // show() posts the callback's shown and dismissed calls to the main looper; letting them
        // run ends the ad, clears isShowingAd and leads to a second ad being loaded.
        Host.run(0);
        m3.a_2 second = manager.appOpenAd;
        assertNotNull(second);
        assertFalse(AppOpenManager.isShowingAd);

        // Two backs exit as in backOffersRatingThenExits; after that, one start passes without
        // showing the second ad and the start after it shows the ad.
        activity.onBackPressed();
        activity.onBackPressed();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertFalse(second.shown);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(second.shown);
    }
}
