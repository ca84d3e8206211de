package com.norroria.welreza.client.android.base.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.welreza.android.utils.AppUtils

/**
 * Leads out of the app: to an app's page in the store, or to another app by its link.
 */
object NavigationUtils {

    /**
     * Opens the store page of [packageName] in whichever store app handles market links.
     * @return whether a store app was started
     */
    @JvmStatic
    fun openAppInStore(context: Context, packageName: String): Boolean =
        AppUtils.startIfResolvable(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))

    /**
     * The intent that opens [url] in the app that handles it, for deep links that lead to another
     * app.
     */
    @JvmStatic
    fun createOpenAppIntent(context: Context, url: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
