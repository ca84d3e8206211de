/*
 * Removes every cookie from the WebView cookie store. When AppUtils.isLollipopOrLater() is true it
 * calls removeAllCookies and then flush to persist the removal; otherwise it uses the deprecated
 * CookieSyncManager and syncs around the removal.
 */
package ru.welreza.android.utils.extensions

import android.content.Context
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import ru.welreza.android.utils.AppUtils

@Suppress("DEPRECATION")
fun CookieManager.clearAllCookies(context: Context) {
    if (AppUtils.isLollipopOrLater()) {
        removeAllCookies(null)
        flush()
    } else {
        val cookieSyncManager = CookieSyncManager.createInstance(context)
        cookieSyncManager.startSync()
        removeAllCookie()
        cookieSyncManager.stopSync()
        cookieSyncManager.sync()
    }
}
