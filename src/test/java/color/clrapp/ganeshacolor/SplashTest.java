/*
 * Checks the daily reminder in both places it is set. Launching colr_splash shows its spinner and
 * leaves exactly one RTC_WAKEUP alarm aimed at the NotificationDisplay receiver. A broadcast to
 * that receiver posts one notification that carries the app name and opens colr_start, and it sets
 * the next alarm the same way.
 */
package color.clrapp.ganeshacolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;

/** The splash sets the daily reminder; the reminder posts its notification and sets the next one. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the system alarm service, fetched in setUp so the assertions read the alarms the
     * code under test scheduled.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        Host.device();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The one alarm set: for NotificationDisplay, at 9:30:00 tomorrow (the code keeps the milliseconds of now). */
    private void assertReminderTomorrowAt930() {
        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(NotificationDisplay.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The expected time is now plus one day with the hour, minute, second and millisecond set,
        // so a run at 14:05 expects 9:30:00.000 the next day, not a 9:30 later today.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 9);
        tomorrow.set(Calendar.MINUTE, 30);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        long late = alarm.triggerAtTime - tomorrow.getTimeInMillis();
        // The window below one second allows only the leftover milliseconds; an alarm for 9:30
        // today, or one a whole second late, fails.
        assertTrue("ms after 9:30 tomorrow: " + late, late >= 0 && late < 1000);
    }

    @Test
    public void splashSpinsAndSetsTomorrowsReminder() {
        colr_splash splash = Robolectric.buildActivity(colr_splash.class).setup().get();
        assertEquals(View.VISIBLE, splash.spinner.getVisibility());
        // A second launch replaces the alarm rather than adding one.
        Robolectric.buildActivity(colr_splash.class).setup();
        assertReminderTomorrowAt930();
    }

    @Test
    public void reminderPostsNotificationThatOpensStartAndSetsNextAlarm() {
        app.sendBroadcast(new Intent(app, NotificationDisplay.class));
        // The notification checks come after Host.run(0), so work queued by the broadcast has a
        // turn to run first.
        Host.run(0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        String name = app.getString(R.string.app_name);
        assertEquals(name, notification.extras.getString(Notification.EXTRA_TITLE));
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.startsWith("Create painted this Lord Ganesha image using") && text.endsWith(name));
        // The content intent must start an activity, not a broadcast or a service, and it must
        // name colr_start.
        assertTrue(shadowOf(notification.contentIntent).isActivity());
        assertEquals(colr_start.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertReminderTomorrowAt930();
    }
}
