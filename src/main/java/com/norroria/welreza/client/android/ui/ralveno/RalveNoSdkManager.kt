package com.norroria.welreza.client.android.ui.ralveno

import android.app.Activity
import android.content.Context
import android.content.Intent
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager

/**
 * The bank SDK's entry point in the flavour without the bank ("ralvenoStub", as its factories are
 * named): like isRalveNoSupported, it reports the bank as unavailable, opens no bank page and keeps
 * no bank data to reset.
 */
class RalveNoSdkManager @JvmOverloads constructor(
    private val crashlyticsManager: CrashlyticsManager? = null
) {

    fun init(context: Context) {
    }

    fun initialize(context: Context) = init(context)

    fun reset() {
    }

    fun isAvailable(): Boolean = false

    /** Null when the bank can't open the link, and the caller falls back to the main screen. */
    fun createIntent(context: Context, deepLink: String): Intent? = null

    /** Null when there is no bank widget to sign in to, and nothing is started. */
    fun createStartWidgetIntent(activity: Activity, alert: RalveNoPm.AlertData): Intent? = null
}
