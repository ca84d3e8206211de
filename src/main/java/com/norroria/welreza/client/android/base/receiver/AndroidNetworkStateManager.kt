/*
 * Reports whether the device has a connected active network, both on demand and as a stream.
 * Connectivity broadcasts push a fresh reading into a subject. The shared stream registers this
 * receiver when it is first subscribed and unregisters it when it is disposed. Each observer also
 * gets one immediate reading merged in.
 */
package com.norroria.welreza.client.android.base.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import ru.welreza.android.data.NetworkStateManager

class AndroidNetworkStateManager(
    private val context: Context,
) : BroadcastReceiver(), NetworkStateManager {

    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val stateSubject = PublishSubject.create<Boolean>()
    /**
     * The register and unregister hooks sit before share(), so there is one registration for all
     * subscribers, and it is removed only when the last subscriber goes.
     */
    private val networkStateObservable: Observable<Boolean> =
        stateSubject
            .doOnSubscribe { registerReceiver() }
            .doOnDispose { unregisterReceiver() }
            .retry()
            .share()

    /**
     * fromCallable reads the state at subscribe time, so a subscriber gets a value even if no
     * broadcast arrives.
     */
    override fun observeNetworkState(): Observable<Boolean> = networkStateObservable.mergeWith(
        Observable.fromCallable { isNetworkAvailable() }
    )

    override fun isNetworkAvailable(): Boolean {
        val activeNetwork = connectivityManager.activeNetworkInfo
        // No active network counts as offline.
        return activeNetwork != null && activeNetwork.isConnected
    }

    private fun registerReceiver() {
        context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun unregisterReceiver() {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        stateSubject.onNext(isNetworkAvailable())
    }

}
