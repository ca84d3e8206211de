/*
 * Writes debug logs only while the SDK is in demo mode and drops them otherwise.
 */
package ru.ralveno.sdk.utils

import android.util.Log
import ru.ralveno.sdk.core.BankSdkManager

object BankLog{

    @JvmStatic
    fun log(tag: String, value: String) {
        if (BankSdkManager.isDemoMode) {
            Log.d(tag, value)
        }
    }
}
