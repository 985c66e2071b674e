/*
 * Subclass of androidx.fragment.app.s_2 whose h sets the owner's interstitialAd to null, while f
 * and g do nothing.
 */
package app.colorui;

import color.clrapp.ganeshacolor.colr_coloringimages;

public final class FragmentCallback extends androidx.fragment.app.s_2 {
    public final colr_coloringimages owner;
    public FragmentCallback(colr_coloringimages activity) {
        this.owner = activity;
    }
    @Override
    public void h() {
        owner.interstitialAd = null;
    }
    @Override
    public void f() {}
    @Override
    public void g() {}
}
