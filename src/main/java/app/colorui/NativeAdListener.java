package app.colorui;

import color.clrapp.ganeshacolor.colr_start;

/**
 * Takes the native ad that the start screen's loader delivers and keeps it in nativeAd, which
 * onDestroy releases.
 */
public final class NativeAdListener implements y3.b_2.c_2 {
    public final colr_start activity;

    public NativeAdListener(colr_start activity) {
        this.activity = activity;
    }

    @Override
    public void a(y3.b_2 nativeAd) {
        activity.nativeAd = nativeAd;
    }
}
