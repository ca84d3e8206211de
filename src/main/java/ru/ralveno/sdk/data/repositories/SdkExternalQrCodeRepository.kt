/*
 * No-op ExternalQrCodeRepository. Writes are discarded, hasCode and isQrPaymentStarted return
 * false, and get returns an empty string.
 */
package ru.ralveno.sdk.data.repositories

import ru.ralveno.sdk.domain.repositories.ExternalQrCodeRepository

internal class SdkExternalQrCodeRepository: ExternalQrCodeRepository {

    override fun clear() {
        //empty
    }

    override fun isQrPaymentStarted(): Boolean = false

    override fun put(qrCode: String) {
        // empty
    }

    override fun get(): String = ""

    override fun hasCode(): Boolean = false

    override fun setQrPaymentStarted() {
        // empty
    }

}
