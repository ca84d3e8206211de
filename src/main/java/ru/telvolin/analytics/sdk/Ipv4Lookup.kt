/*
 * Returns the text form of the first non-loopback IPv4 address found across network interfaces, in
 * enumeration order, or null when there is none or enumeration throws.
 */
package ru.telvolin.analytics.sdk

import java.net.Inet4Address
import java.net.NetworkInterface
import ru.telvolin.analytics.sdk.logger.Logger

internal object Ipv4Lookup {

    @Suppress("TooGenericExceptionCaught", "NestedBlockDepth")
    suspend fun getIpV4(): String? {
        @Suppress("SwallowedException")
        try {
            NetworkInterface.getNetworkInterfaces().toList().forEach { ni ->
                ni.inetAddresses.toList().forEach { ia ->
                    if (!ia.isLoopbackAddress && ia is Inet4Address) {
                        // This non-local return leaves getIpV4 directly from inside both forEach
                        // lambdas.
                        return ia.hostAddress
                    }
                }
            }
        } catch (ex: Exception) {
            Logger.v("MTSA_AUTO_DATA", "Get IpV4 error:$ex")
        }
        return null
    }
}
