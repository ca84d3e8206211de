/*
 * Builds cookies on demand instead of storing them. Each getCookies call makes a fresh list with
 * two cookies, authUid from the auth UID repository and russianpostuid from BankSdkManager. Both
 * are scoped to hostAddress, and the call logs the host. The single-cookie lookups return null.
 */
package ru.ralveno.sdk.data.repositories

import ru.ralveno.sdk.domain.repositories.CookieRepository

import java.net.HttpCookie

import ru.ralveno.sdk.core.BankSdkManager
import ru.ralveno.sdk.domain.repositories.BankAuthUidRepository
import ru.ralveno.sdk.utils.BankLog

internal class SdkCookieRepository(
    private val hostAddress: String,
    private val authUidRepository: BankAuthUidRepository
) : CookieRepository {

    private fun generateCookies(): MutableList<HttpCookie> {
        val cookies = mutableListOf<HttpCookie>()

        // getAuthUid creates and saves a UID when none exists, so the first call here may write to
        // secure storage.
        val authCookie = HttpCookie("authUid", authUidRepository.getAuthUid())
        authCookie.domain = hostAddress
        cookies.add(authCookie)

        val uidCookie = HttpCookie("russianpostuid", BankSdkManager.getUserUniqueId())
        uidCookie.domain = hostAddress
        cookies.add(uidCookie)

        BankLog.log("SdkCookieRepository", "create cookies by host $hostAddress")
        return cookies
    }

    override fun getCookie(cookieName: String): HttpCookie? {
        return null
    }

    override fun getCookies(): MutableList<HttpCookie> {
        return generateCookies()
    }

    override fun getCookieFactura(cookieName: String, injnValue: Boolean): HttpCookie? {
        return null
    }
}
