/*
 * Returns the first non-loopback IPv6 address found on any network interface, as text, or null if
 * none exists. The result depends on the order in which interfaces are listed, and it may be a
 * link-local address.
 */
package ru.telvolin.analytics.sdk

import java.net.Inet6Address
import java.net.NetworkInterface

import ru.telvolin.analytics.sdk.logger.Logger

internal class Ipv6AddressFetcher {
    suspend fun fetch(): String? {
        return try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val inetAddresses = interfaces.nextElement().inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    val inetAddress = inetAddresses.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet6Address) {
                        // Strips the scope suffix, so "fe80::1%wlan0" becomes "fe80::1".
                        return inetAddress.hostAddress?.substringBefore('%')
                    }
                }
            }
            null
        } catch (e: Exception) {
            // Any failure is only logged at verbose level and reported as null.
            Logger.v("MTSA_AUTO_DATA", "Get IpV6 error:$e")
            null
        }
    }
}
