package ru.welreza.payments.data.network

import java.net.NetworkInterface

/**
 * True while the device has a network interface that is up and is not the loopback.
 */
fun isNetworkAvailable(): Boolean = try {
    NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        .any { it.isUp && !it.isLoopback && it.inetAddresses.hasMoreElements() }
} catch (e: Exception) {
    false
}
