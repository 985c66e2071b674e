/*
 * Follows the app's first start as a user would: it checks the installed application class, builds
 * the splash from the package's launch intent, lets the splash's delay pass, then opens the screen
 * the splash started, prints its view tree and checks that the coloring button is visible.
 */
package color.clrapp.ganeshacolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the manifest's application, then the launcher colr_splash, which opens colr_start
 * 3 s later. The README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensStartScreen() {
        Host.device();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Taking the launch intent from the package manager tests the manifest's launcher entry
        // instead of naming the splash class directly.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("color.clrapp.ganeshacolor");
        assertNotNull(launch);
        Activity activity = Robolectric.buildActivity(colr_splash.class, launch).setup().get();
        // Must come before the finishing check, because the splash finishes and starts the next
        // screen only after its delay.
        Host.run(3000);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(colr_start.class.getName(), next.getComponent().getClassName());

        colr_start start = Robolectric.buildActivity(colr_start.class, next).setup().get();
        View root = start.findViewById(android.R.id.content);
        System.out.println("colr_start open, showing:");
        print(root, "  ");
        assertEquals(View.VISIBLE, start.coloringButton.getVisibility());
    }

    /**
     * Prints one line per view, depth first, with each child indented two spaces more than its
     * parent; a view without an id prints no #name.
     */
    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
