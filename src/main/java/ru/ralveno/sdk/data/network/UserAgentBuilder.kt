package ru.ralveno.sdk.data.network

import android.content.Context
import android.os.Build

/** Builds the bank SDK's User-Agent from the product, its version, the host app and the device. */
object UserAgentBuilder {

    @JvmStatic
    fun build(context: Context, version: String, productName: String): String =
        "$productName/$version (${context.packageName}; Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
}
