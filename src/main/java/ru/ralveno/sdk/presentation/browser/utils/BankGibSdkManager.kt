/*
 * Builds and starts a MobileSdk instance on the application context, taking the public key,
 * customer id, target URL and log URL from the config repository and enabling four collection and
 * identification capabilities.
 */
package ru.ralveno.sdk.presentation.browser.utils

import ru.ralveno.sdk.domain.repositories.GibSdkConfigRepository
import android.content.Context
import com.lormero.sdk.MobileSdk

class BankGibSdkManager(private val context: Context, private val gibSdkConfigRepository: GibSdkConfigRepository) {
    @Throws(Exception::class)
    fun init(debug: Boolean): MobileSdk {
        if (debug) MobileSdk.enableDebugLogs()
        // The application context is passed instead of the given one, so an Activity handed in
        // here is not held by the SDK.
        val sdk = MobileSdk.init(context.applicationContext)
            .setPubKey(gibSdkConfigRepository.publicKey)
            .setCustomerId(gibSdkConfigRepository.customerId)
            .setTargetURL(gibSdkConfigRepository.targetUrl)
            .setLogURL(gibSdkConfigRepository.logUrl)
            .enableCapability(MobileSdk.Capability.ActivityCollectionCapability)
            .enableCapability(MobileSdk.Capability.GlobalIdentificationCapability)
            .enableCapability(MobileSdk.Capability.CloudIdentificationCapability)
            .enableCapability(MobileSdk.Capability.PackageCollectionCapability)
            .run()
        return sdk
    }

}
