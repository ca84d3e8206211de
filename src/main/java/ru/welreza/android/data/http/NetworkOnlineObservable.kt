/*
 * Contract for exposing online state as LiveData and for registering and unregistering its
 * listener with a Context.
 */
package ru.welreza.android.data.http

import android.content.Context
import androidx.lifecycle.MutableLiveData

@Deprecated("Использовать BaseNetworkStateManager")
interface NetworkOnlineObservable {
    fun getOnlineState() : MutableLiveData<Boolean>
    fun register(context : Context)
    fun unregister(context: Context)
}
