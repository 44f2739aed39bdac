/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd, not the SDK itself: the ad service is
 * not rebuilt here. A load never delivers an ad, so isLoaded() stays false and show() does
 * nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped, so no callback ever runs, unlike the SDK, which keeps it and calls
     * it.
     */
    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
