/*
 * Turns Android connectivity callbacks for internet-capable networks into a flow of SyncState
 * values. Each collection registers its own callback, maps the transport of a network whose
 * capabilities change to a state, and unregisters when collection ends. A missing permission or a
 * failed registration yields IdleState.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.annotation.RestrictTo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@RestrictTo
internal class NetworkStateSource(
    private val context: Context,
    private val smw: SystemServiceProvider
) : EventFlowSource {

    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    /**
     * callbackFlow is cold, so every collector gets a separate registration, and
     * distinctUntilChanged drops repeats: two capability updates on the same Wi-Fi network emit
     * SuccessState once.
     */
    private val stateFlow: Flow<SyncState> = callbackFlow<SyncState> {
        val activeNetworks = HashSet<Network>()

        val networkCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                activeNetworks.add(network)
                // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular
                // transports maps to SuccessState.
                val state = when {
                    networkCapabilities
                        .hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> SyncState.SuccessState.INSTANCE

                    networkCapabilities
                        .hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> SyncState.ErrorState.INSTANCE

                    else -> SyncState.EmptyState.INSTANCE
                }
                // trySend does not suspend the callback thread, and its result is ignored, so a
                // value offered after the channel closes is lost.
                trySend(state)
            }

            override fun onAvailable(network: Network) = Unit

            // Example: Wi-Fi and then cellular report capabilities, so the set holds both. Losing
            // Wi-Fi leaves cellular in the set, so nothing is emitted and the last state stays
            // ErrorState.
            override fun onLost(network: Network) {
                activeNetworks.remove(network)
                if (activeNetworks.isEmpty()) {
                    trySend(SyncState.LoadingState.INSTANCE)
                }
            }

            override fun onUnavailable() {
                if (activeNetworks.isEmpty()) {
                    trySend(SyncState.LoadingState.INSTANCE)
                }
            }
        }

        // If the service lookup yields null, the safe call skips registration and nothing is
        // emitted.
        if (context.hasNetworkStatePermission()) {
            runCatching {
                (context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                    ?.registerNetworkCallback(networkRequest, networkCallback)
            }.onFailure {
                trySend(SyncState.IdleState.INSTANCE)
            }
        } else {
            trySend(SyncState.IdleState.INSTANCE)
        }

        awaitClose {
            runCatching {
                (context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                    ?.unregisterNetworkCallback(networkCallback)
            }
        }
    }.distinctUntilChanged()

    override fun getEventFlow(): Flow<SyncState> {
        return stateFlow
    }
}
