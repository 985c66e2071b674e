/*
 * Stores the object passed to c, cast to u3.a_2, in the owner's interstitialAd field, and sets
 * that field back to null when b is called with a k3.j_2.
 */
package app.colorui;

import color.clrapp.ganeshacolor.colr_coloringimages;

public final class AdLoadCallback extends u3.b_2 {
    public final colr_coloringimages owner;
    public AdLoadCallback(colr_coloringimages activity) {
        this.owner = activity;
    }
    @Override
    public void c(Object ad) {
        u3.a_2 interstitial = (u3.a_2)ad;
        owner.interstitialAd = interstitial;
    }
    @Override
    public void b(k3.j_2 error) {
        owner.interstitialAd = null;
    }
}
