/*
 * Decides whether ads are asked for by checking the ConnectivityManager's active network. No
 * service, no active network, or a network that is not connected each give false.
 */
package com.evberex.painting.c;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether ads may be asked for: only when the device has a connected network.
 */
public class AdGate {

    private Context context;

    public AdGate(Context context) {
        this.context = context;
    }

    public boolean canShowAds() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
