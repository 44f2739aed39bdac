/*
 * Stand-in for the Google Mobile Ads SDK's AdView, not the SDK itself: the ad service is not
 * rebuilt here. An empty view that the layout holds; a load never delivers a banner.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
