/*
 * Reports whether the device has a connected active network, using a ConnectivityManager fetched
 * once from the Context.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;

import javax.inject.Singleton;

import ru.welreza.android.domain.helper.ConnectivityHelper;

@Singleton
public class ConnectivityHelperImpl implements ConnectivityHelper {

    private final ConnectivityManager connectivityManager;

    public ConnectivityHelperImpl(Context context) {
        connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Nullable
    private NetworkInfo currentNetworkInfo() {
        // Guards against getSystemService having returned null; getActiveNetworkInfo itself
        // returns null when there is no active network.
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    @Override
    public boolean isConnected() {
        NetworkInfo info = currentNetworkInfo();
        // Null info, meaning no manager or no active network, reads as disconnected.
        return info != null && info.isConnected();
    }
}
