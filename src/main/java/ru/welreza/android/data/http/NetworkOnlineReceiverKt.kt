/*
 * Holds one NetworkOnlineReceiver for the whole process and exposes it only through
 * NetworkOnlineObservable. Callers register it with a Context to receive connectivity-change
 * broadcasts, observe getOnlineState, and unregister it when done. On each broadcast the receiver
 * reads the active network's connected state and writes it to LiveData only when the value
 * differs.
 */
@file:JvmName("NetworkOnlineReceiverKt")

package ru.welreza.android.data.http

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import ru.welreza.android.logger.Logger

fun getNetworkOnlineObservable() : NetworkOnlineObservable {
    // Every call returns the same receiver instance, created when this file's top-level properties
    // are initialized.
    return receiver as NetworkOnlineObservable
}

private class NetworkOnlineReceiver : NetworkOnlineObservable,
        BroadcastReceiver() {
    private val liveData = MutableLiveData<Boolean>()

    override fun getOnlineState(): MutableLiveData<Boolean> {
        return liveData
    }

    override fun register(context: Context) {
        context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun unregister(context: Context) {
        try {
            context.unregisterReceiver(this)
        }catch (e: IllegalArgumentException) {
            Logger.info { e.localizedMessage }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the value is null. Comparing first avoids notifying observers
        // when the state has not changed.
        if (liveData.value != connectivityManager.activeNetworkInfo?.isConnected) {
            liveData.value = connectivityManager.activeNetworkInfo?.isConnected
        }
    }
}

private val receiver: BroadcastReceiver = NetworkOnlineReceiver()
