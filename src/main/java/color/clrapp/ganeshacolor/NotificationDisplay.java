/*
 * Broadcast receiver that posts a high-priority notification which opens colr_start, then re-arms
 * itself for 9:30 the next day. Each receipt recreates the "default" channel on API 26+ and builds
 * the notification with a random id, so earlier notifications are not overwritten. The
 * rescheduling PendingIntent always uses request code 0 with FLAG_UPDATE_CURRENT, so each call to
 * set replaces the pending alarm instead of adding another.
 */
package color.clrapp.ganeshacolor;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.Random;

public class NotificationDisplay extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bitmap icon;
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent1 = new Intent(context, colr_start.class);
        // If colr_start is already in the task, the activities above it are finished rather than a
        // second copy being stacked on top.
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags;
        PendingIntent contentIntent;
        // From API 31, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            contentIntent = PendingIntent.getActivity(context, 0, intent1, flags);
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
            contentIntent = PendingIntent.getActivity(context, 0, intent1, flags);
        }
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Any int, including a negative one, is a valid notification id; a new one each time means
        // a new entry rather than an update.
        int id = new Random().nextInt();
        // Channels exist only from API 26. Creating one that already exists does not change the
        // importance the user has set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelID = "default";
            String channelName = "Channel name";
            String channelDescription = "Channel description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, importance);
            notificationChannel.setDescription(channelDescription);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder mBuilder;
        mBuilder =
                new NotificationCompat.Builder(context, "default");
        icon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);
        // Before API 27 the large icon is scaled down to the compat maximum size.
        if (icon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            Resources resources = context.getResources();
            int largeIconWidth = resources
                    .getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int largeIconHeight = resources
                    .getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (icon.getWidth() > largeIconWidth || icon.getHeight() > largeIconHeight) {
                // Math.max(1, …) guards against a zero-sized bitmap. Example: a 192×144 icon with
                // a 128×128 limit gives scales 0.667 and 0.889; the smaller one yields 128×96,
                // which keeps the aspect ratio.
                double iconScaleWidth = (double) largeIconWidth / Math.max(1, icon.getWidth());
                double iconScaleHeight = (double) largeIconHeight / Math.max(1, icon.getHeight());
                double scaleFactor = Math.min(iconScaleWidth, iconScaleHeight);
                icon = Bitmap.createScaledBitmap(
                        icon,
                        (int) Math.ceil(scaleFactor * (double) icon.getWidth()),
                        (int) Math.ceil(scaleFactor * (double) icon.getHeight()),
                        true
                );
            }
        }
        mBuilder.setLargeIcon(icon);
        mBuilder.setSmallIcon(R.drawable.notification_icon);
        mBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
        mBuilder.setContentText("Create painted this Lord Ganesha image using" + context.getResources().getString(R.string.app_name));
        mBuilder.setSound(uri);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle());
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Tapping the notification dismisses it as well as opening colr_start.
        mBuilder.setAutoCancel(true);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setContentIntent(contentIntent);
        mNotificationManager.notify(id, mBuilder.build());

        // This is today's date at 9:30:00 local time; the millisecond field keeps its current
        // value.
        Calendar calNotify = Calendar.getInstance();
        calNotify.set(Calendar.HOUR_OF_DAY, 9);
        calNotify.set(Calendar.MINUTE, 30);
        calNotify.set(Calendar.SECOND, 0);

        // set next alarm
        Intent intent2 = new Intent(context, NotificationDisplay.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent2, flags);
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent2, flags);
        }
        AlarmManager alarmManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Adding 86,400,000 ms (24 h) puts the alarm at 9:30 tomorrow, whatever the current hour;
        // for example, a receipt at 22:00 Monday fires at 9:30 Tuesday. RTC_WAKEUP wakes the
        // device, but set() may deliver late on newer platforms.
        alarmManager1.set(AlarmManager.RTC_WAKEUP, calNotify.getTimeInMillis() + 86400000L, pendingIntent);
    }


}
