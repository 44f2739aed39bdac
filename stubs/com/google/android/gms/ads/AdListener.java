/*
 * Stand-in for the Google Mobile Ads SDK's AdListener, not the SDK itself: the ad service is not
 * rebuilt here. Only the callback that the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when a shown ad is closed; the stand-in never shows one. */
    public void onAdClosed() {
    }
}
