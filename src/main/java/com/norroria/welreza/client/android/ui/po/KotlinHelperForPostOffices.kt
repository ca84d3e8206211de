/*
 * Opens the resolution screen for a geolocation provider error. If the error's cause is a
 * resolvable HMS exception, its intent sender is started from the fragment with request code 123,
 * and the call returns whether that happened.
 */
package com.norroria.welreza.client.android.ui.po

import android.content.IntentSender
import com.huawei.hms.common.ResolvableApiException
import ru.welreza.android.repository.GeolocationRepository

object KotlinHelperForPostOffices {

    @JvmStatic
    @Throws(IntentSender.SendIntentException::class)
    fun resolveProviderError(
        error: GeolocationRepository.ApiProviderException,
        fragment: PostOfficesFragment,
    ): Boolean {
        val cause = error.cause
        return (cause as? ResolvableApiException).let {
            if (it != null) {
                // request code 123
                fragment.startIntentSenderForResult(
                    it.resolution.intentSender,
                    123,
                    null,
                    0,
                    0,
                    0,
                    null
                )
            }
            // True only when a resolution was launched, so the caller can tell it apart from an
            // unresolvable error.
            it != null
        }
    }
}
