/*
 * Builds the HTTP User-Agent string from the application context, a fixed SDK version and the
 * product name set on BankSdkManager, falling back to a built-in name when none is set.
 */
package ru.ralveno.sdk.data.repositories

import ru.ralveno.sdk.domain.repositories.UserAgentRepository
import android.content.Context
import ru.ralveno.sdk.data.network.UserAgentBuilder
import ru.ralveno.sdk.core.BankSdkManager

class SdkUserAgentRepository(context: Context) : UserAgentRepository {
    private  val context: Context

    init {
        // Keeps the application context so that an Activity passed in is not retained.
        this.context = context.applicationContext
    }

    override fun getUserAgent(): String {
        val productName: String? = BankSdkManager.userAgentProductName
        return UserAgentBuilder.build(
            context,
            "3.22.15",
            productName ?: "WelrezaSDK"
        )
    }
}
