/*
 * Reports whether the network is available, both on demand and as an observable stream.
 */
package ru.welreza.android.data

import io.reactivex.Observable

interface NetworkStateManager {

    fun observeNetworkState(): Observable<Boolean>

    fun isNetworkAvailable(): Boolean

}
