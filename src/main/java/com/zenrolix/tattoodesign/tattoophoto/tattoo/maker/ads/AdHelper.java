/*
 * Answers whether ads may be requested by asking ConnectivityManager for the active network on
 * each call; nothing is cached.
 */
package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether ads can be shown: an ad needs a network connection.
 */
public class AdHelper {
    public final Context context;

    public AdHelper(Context context) {
        this.context = context;
    }

    public boolean isAdEnabled() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so ads are off.
        return networkInfo != null && networkInfo.isConnected();
    }
}
