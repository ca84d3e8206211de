package ru.telvolin.analytics.sdk

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * The battery's technology, from the last battery broadcast; empty when there is none.
 */
internal class BatteryInfoProvider(private val appContext: Context) : IdProvider {
    override fun getIdentifier(): String = runCatching {
        appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
    }.getOrNull().orEmpty()
}
