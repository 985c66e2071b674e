/*
 * Full-screen launch screen: it places the loading spinner according to screen height, schedules a
 * one-time wake-up broadcast to NotificationDisplay for 9:30 the next day, and after 3 seconds
 * opens colr_start and finishes itself.
 */
package color.clrapp.ganeshacolor;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.github.ybq.android.spinkit.SpinKitView;

import java.util.Calendar;

public class colr_splash extends Activity
{
    public SpinKitView spinner;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which would otherwise throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.colr_splash);
        spinner = findViewById(R.id.spin_kit);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int totalHeight = metrics.heightPixels;
        DisplayMetrics m = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(m);
        int screenHeight = m.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(m);
        int screenHeightReal = m.heightPixels;
        // getMetrics can leave out system bars that getRealMetrics counts; adding the gap makes
        // totalHeight the full physical height, e.g. 1920 reported and 2040 real gives 2040.
        if (screenHeightReal > screenHeight)
        {
            totalHeight += (screenHeightReal - screenHeight);
        }
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) spinner
                .getLayoutParams();
        // Screens taller than 1920 px get a 190 dp bottom margin, all others 120 dp.
        marginParams.bottomMargin = (int) dpToPx(totalHeight > 1920 ? 190 : 120);
        spinner.requestLayout();

        // Only hour, minute and second are set, so this is 9:30 today; the added 86400000 ms (24
        // h) in am.set moves the alarm to 9:30 tomorrow whatever the current time.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 30);
        c.set(Calendar.SECOND, 0);
        Intent i = new Intent(this, NotificationDisplay.class);
        // API 31 (S) and later require a PendingIntent to state its mutability, hence
        // FLAG_IMMUTABLE there; with request code 0 and FLAG_UPDATE_CURRENT each launch reuses the
        // same PendingIntent, so am.set replaces the earlier alarm rather than adding one.
        int flags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pendingNotificationIntent = PendingIntent.getBroadcast(this,
                0, i, flags);
        AlarmManager am = (AlarmManager)this.getSystemService(Activity.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis()+86400000L, pendingNotificationIntent);

        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                Intent intent=new Intent(colr_splash.this,colr_start.class);
                startActivity(intent);
                // finish() keeps the splash off the back stack; the fade replaces the default
                // activity transition.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }, 3000);
    }

    public final float dpToPx(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // DENSITY_DEFAULT is 160 dpi, so 120 dp at 480 dpi becomes 120 × 3 = 360 px.
        float px = dp * ((float)metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }
}
