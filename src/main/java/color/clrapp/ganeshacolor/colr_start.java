/*
 * Home screen. onCreate sizes the tempPieView image by screen height, creates the app's folder
 * under the first external media directory, and wires the privacy link and two buttons; each
 * button waits 100 ms, asks for media and notification permissions on API 33+ or storage write
 * permission below, and opens colr_choosecoloringimage or colr_coloringimages once all are
 * granted. Denied permissions go to requestPermission, and results come back through
 * onRequestPermissionsResult to PermissionRequester. onResume starts a new loader request on every
 * resume. The first back press may show a rate-us dialog; a later one sets exiting and finishes.
 */
package color.clrapp.ganeshacolor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import app.colorui.LogAdErrorCallback;
import app.colorui.NativeAdListener;
import app.colorui.PrefsHolder;
import app.colorui.PrivacyPopupClickListener;
import app.colorui.RateDialogCloseListener;
import app.colorui.RateFinishClickListener;

import java.io.File;
import java.util.ArrayList;

import k3.r_2;

import r3.u3_2;
import r3.w3_2;

import s4.p30;
import s4.um;
import s4.zw;

public class colr_start extends Activity
{
    public ImageView coloringButton, myColoringButton;
    public ImageView tempPieView;
    /**
     * Static, so it outlives this activity instance; it is set only when back finishes the screen
     * and nothing in this class resets it.
     */
    public static boolean exiting = false;
    /**
     * Per instance and not saved, so a recreated activity can show the rate dialog again.
     */
    public boolean rateDialogShown = false;
    public PopupWindow popup;
    /**
     * Not assigned in this class; onDestroy null-checks it before calling a().
     */
    public y3.b_2 nativeAd;
    public LinearLayout nativeExitLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colr_start);

        nativeExitLayout = (LinearLayout) findViewById(R.id.tv_nativeexit);
        new PrefsHolder(this);

        tempPieView = findViewById(R.id.tempenpie);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Same correction as on the splash screen: the gap between getRealMetrics and getMetrics
        // is added, so totalHeight is the full physical height including system bars.
        int totalHeight = metrics.heightPixels;
        DisplayMetrics m = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(m);
        int screenHeight = m.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(m);
        int screenHeightReal = m.heightPixels;
        if (screenHeightReal > screenHeight)
        {
            totalHeight += (screenHeightReal - screenHeight);
        }
        ViewGroup.LayoutParams pieParams = tempPieView.getLayoutParams();
        // For example a height of 2400 or 1600 px gives 185 dp, while 1280 px or less gives 145
        // dp.
        if (totalHeight > 1920 || (totalHeight < 1920 && totalHeight > 1280))
            pieParams.height = (int) dpToPx(185);
        else
            pieParams.height = (int) dpToPx(145);

        // getExternalMediaDirs()[0] is this app's media folder on the primary shared volume, with
        // the app_name string as the subfolder; mkdirs also creates any missing parent folders.
        File rootDirectory = new File(getExternalMediaDirs()[0] + "/" + getResources().getString(R.string.app_name));
        if (!rootDirectory.exists())
            rootDirectory.mkdirs();

        coloringButton = (ImageView) findViewById(R.id.colrstartcoloring);
        myColoringButton = (ImageView) findViewById(R.id.colridmycoloring);
        View privacyPolicy = findViewById(R.id.openglowdrprvcy);

        privacyPolicy.setOnClickListener(new PrivacyPopupClickListener(this));

        coloringButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request runs 100 ms after the click, posted to a handler on the
                // main thread where the click arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // API 33 replaces broad storage access with READ_MEDIA_IMAGES and makes
                        // notifications a runtime permission, so both are asked there; older
                        // versions ask WRITE_EXTERNAL_STORAGE instead.
                        if (Build.VERSION.SDK_INT >= 33)
                        {
                            PermissionRequester.requestPermissions(colr_start.this,
                                    new String[]{ Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS },
                                    new PermissionRequester.PermissionCallback()
                                    {
                                        @Override
                                        public void onResult(boolean allGranted, ArrayList deniedPermissions)
                                        {
                                            if(allGranted)
                                            {
                                                Intent i = new Intent(colr_start.this, colr_choosecoloringimage.class);
                                                startActivity(i);
                                            }
                                            else
                                            {
                                                // Only one denied permission is followed up per
                                                // result, images first; a denied notification
                                                // permission is handled only when images were
                                                // granted.
                                                if (deniedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES))
                                                {
                                                    requestPermission(Manifest.permission.READ_MEDIA_IMAGES);
                                                }
                                                else if (deniedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
                                                {
                                                    requestPermission(Manifest.permission.POST_NOTIFICATIONS);
                                                }
                                            }
                                        }
                                    });
                        }
                        else
                        {
                            PermissionRequester.requestPermissions(colr_start.this,
                                    new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                    new PermissionRequester.PermissionCallback() {
                                        @Override
                                        public void onResult(boolean allGranted, ArrayList deniedPermissions) {
                                            if(allGranted)
                                            {
                                                Intent i = new Intent(colr_start.this, colr_choosecoloringimage.class);
                                                startActivity(i);
                                            }
                                            else
                                            {
                                                if (deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }, 100);
            }
        });

        // Same permission flow as coloringButton, but success opens colr_coloringimages instead of
        // the chooser.
        myColoringButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT >= 33) {
                            PermissionRequester.requestPermissions(colr_start.this, new String[]{
                                            Manifest.permission.READ_MEDIA_IMAGES,
                                            Manifest.permission.POST_NOTIFICATIONS
                                    },
                                    new PermissionRequester.PermissionCallback() {
                                        @Override
                                        public void onResult(boolean allGranted, ArrayList deniedPermissions) {
                                            if (allGranted) {
                                                Intent i = new Intent(colr_start.this, colr_coloringimages.class);
                                                startActivity(i);
                                            } else {
                                                if (deniedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
                                                    requestPermission(Manifest.permission.READ_MEDIA_IMAGES);
                                                } else if (deniedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                                                    requestPermission(Manifest.permission.POST_NOTIFICATIONS);
                                                }
                                            }
                                        }
                                    });
                        } else {
                            PermissionRequester.requestPermissions(colr_start.this, new String[]{
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    },
                                    new PermissionRequester.PermissionCallback() {
                                        @Override
                                        public void onResult(boolean allGranted, ArrayList deniedPermissions) {
                                            if (allGranted) {
                                                Intent i = new Intent(colr_start.this, colr_coloringimages.class);
                                                startActivity(i);
                                            } else {
                                                if (deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }, 100);
            }
        });
    }

    /**
     * && binds before ||, so the check is skipped for notifications below API 33, or
     * for any permission below API 23. When the check is false, a dialog leads to this app's
     * settings page. Otherwise only a toast is shown.
     */
    public final void requestPermission(String permission) {
        boolean showRational;
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission) || Build.VERSION.SDK_INT < 23) {
            showRational = false;
        } else {
            // Returns false once the user has chosen not to be asked again, and also before any
            // request, so those cases get the settings dialog.
            showRational = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (!showRational) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setMessage("Please allow the permission or you can't use this application");

            alertBuilder.setPositiveButton("Open settings", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A package: URI with this app's name makes the settings action open this
                    // app's details page; NEW_TASK starts that page in its own task.
                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 103);
                }
            });
            // DismissClickListener does nothing, so Later only closes the dialog; the permission
            // is not asked again until a button on this screen is pressed.
            alertBuilder.setNegativeButton("Later", new DismissClickListener());
            AlertDialog alert = alertBuilder.create();
            // Not cancelable, so back and outside touches leave the dialog open and one of its two
            // buttons must be chosen.
            alert.setCancelable(false);
            alert.show();
        }
        else {
            // A true rationale follows a plain denial, where the next button press can still bring
            // up the system prompt, so only a toast is shown.
            Toast.makeText(this, "Please allow the permission", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Runs on every resume, so each return to this screen builds a new loader from the
        // native_ads_id_bottom string and sends a new request; nothing here cancels an earlier
        // one.
        k3.d_2.a_2 builder = new k3.d_2.a_2(this, getString(R.string.native_ads_id_bottom));

        NativeAdListener nativeAdListener = new NativeAdListener(this);

        // Each of the three setup calls on builder.b can throw RemoteException; each has its own
        // catch, so one failure is logged with its message and the remaining setup still runs.
        try {
            builder.b.P0(new zw(nativeAdListener));
        } catch (RemoteException e) {
            p30.h("Failed to add google native ad listener", e);
        }

        r_2.a_2 videoOptionsBuilder = new r_2.a_2();
        videoOptionsBuilder.a = true;
        r_2 videoOptions = new r_2(videoOptionsBuilder);
        try {
            builder.b.z2(new um(4, false, -1, false, 1, new u3_2(videoOptions), false, 0, 0, false));
        } catch (RemoteException e) {
            p30.h("Failed to specify native ad options", e);
        }

        LogAdErrorCallback adListener = new LogAdErrorCallback();
        try {
            builder.b.n1(new w3_2(adListener));
        } catch (RemoteException e) {
            p30.h("Failed to set AdListener.", e);
        }
        k3.d_2 loader = builder.a();
        k3.e_2.a_2 requestBuilder = new k3.e_2.a_2();
        loader.a(new k3.e_2(requestBuilder));
    }

    @Override
    public final void onBackPressed()
    {
        // The rate dialog appears only if this instance hasn't shown it yet and the
        // set_RateUsFinish preference is false, a missing key counting as false; otherwise back
        // exits.
        if (!rateDialogShown && !PrefsHolder.preferences.getBoolean("set_RateUsFinish", false))
        {
            Dialog rateUsDialog = new Dialog(this);
            rateUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rateUsDialog.setContentView(R.layout.colr_appratepopup);
            // Not cancelable, so back and outside touches don't close it; only the dialog's own
            // buttons can.
            rateUsDialog.setCancelable(false);
            // A transparent window background leaves only the colr_appratepopup layout's own
            // drawing visible.
            rateUsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ImageView laterButton = (ImageView) rateUsDialog.findViewById(R.id.colrlater);
            ImageView rateUsClickButton = (ImageView) rateUsDialog.findViewById(R.id.colrrateus);
            ImageView close = (ImageView) rateUsDialog.findViewById(R.id.rateclose);
            laterButton.setOnClickListener(new RateDialogCloseListener(rateUsDialog));
            // On click Rate us button
            rateUsClickButton.setOnClickListener(new RateFinishClickListener(this, rateUsDialog));
            close.setOnClickListener(new RateDialogCloseListener(rateUsDialog));
            // Set before show(), so the next back press exits even if the dialog was closed with
            // Later.
            rateDialogShown = true;
            rateUsDialog.show();
        }
        else
        {
            exiting = true;
            finish();
        }
    }

    public final float dpToPx(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Scales by densityDpi / 160: 185 dp at 420 dpi becomes 185 × 2.625 = 485.6, which the
        // caller truncates to 485 px.
        float px = dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is handed on to PermissionRequester with its request code; this activity
        // doesn't inspect the results itself.
        PermissionRequester.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onDestroy()
    {
        // nativeAd is not assigned in this class, hence the null check; a() runs before
        // super.onDestroy().
        if (nativeAd != null)
            nativeAd.a();
        super.onDestroy();
    }
}
