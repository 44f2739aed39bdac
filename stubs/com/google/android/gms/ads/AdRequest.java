/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest, not the SDK itself: the ad service is not
 * rebuilt here. A request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
