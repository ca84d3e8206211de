/*
 * Resolves host names through the system resolver and saves the latest answer per host in
 * preferences, so the host can still be reached when a later lookup fails. On failure it answers
 * from the saved list, then from a built-in table, and rethrows the original UnknownHostException
 * only when both are empty.
 */
package ru.welreza.android.data.http.client

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Dns
import ru.welreza.android.domain.preferences.AppPreferences

class CachedDns(private val appPreferences: AppPreferences) : Dns {

    private val resolvedCache: MutableMap<String, List<InetAddress>> = ConcurrentHashMap()

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            Dns.SYSTEM.lookup(hostname)
                .also {
                    // The in-memory map is never read on failure; it only skips rewriting
                    // preferences when a host resolves to the same list in the same order.
                    if (resolvedCache[hostname] != it) {
                        resolvedCache[hostname] = it
                        appPreferences.saveSearchHistory(hostname, it)
                    }
                }
        } catch (e: UnknownHostException) {
            val fromPrefs = appPreferences.loadSearchHistory(hostname).orEmpty().filterIsInstance<InetAddress>()
            val fromFallback = fallbackAddresses[hostname].orEmpty()

            val response = if (fromPrefs.isNotEmpty()) fromPrefs else fromFallback

            if (response.isEmpty()) throw e else response
        }
    }

    private companion object {

        private val fallbackAddresses = mapOf(
            "mobileapp.welreza.ru" to listOf(
                createAddress("mobileapp.welreza.ru", 91, 215, 38, 248),
                createAddress("mobileapp.welreza.ru", 91, 215, 37, 248)
            )
        )

        fun createAddress(hostname: String, vararg address: Short): InetAddress {
            // Each Short is narrowed to its low eight bits, e.g. 200 becomes -56, the bit pattern
            // getByAddress expects; no DNS query is made.
            return InetAddress.getByAddress(hostname, address.map { it.toByte() }.toByteArray())
        }
    }

}
