package ru.telvolin.analytics.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class NetworkTransportInfoCoroutine(
    private val provider: DeviceInfoProviderImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<NetworkData2>, Any?> {
    var scope: CoroutineScope? = null

    /**
     * Every call creates a fresh instance and runs it once with a Unit result, so no state is
     * shared between calls.
     */
    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<NetworkData2>): Any? =
        (create(coroutineScope, continuation) as NetworkTransportInfoCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed incoming result is rethrown before any network lookup.
        result.getOrThrow()
        // Any exception, a missing service or missing capabilities gives ("", null), so isVpn is
        // null only in that case.
        val networkInfo = runCatching {
            (provider.smwSource.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { cm ->
                cm.getNetworkCapabilities(cm.activeNetwork)?.let { capabilities ->
                    val isVpn = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    // The checks run in order, so a network that reports both Wi-Fi and cellular
                    // is reported as WIFI. VPN is kept as a separate flag and is not a transport
                    // here.
                    val transport = when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                        // Cellular uses the radio technology name. Any other transport falls back
                        // to "CELL".
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> provider.getRadioTechnology()
                        else -> "CELL"
                    }
                    transport to isVpn
                }
            }
        }.getOrNull() ?: ("" to null)
        return NetworkData2(networkInfo.first, networkInfo.second)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        NetworkTransportInfoCoroutine(provider, completion as Continuation<Any?>).also {
            it.scope = value as CoroutineScope?
        } as Continuation<Unit>
}
