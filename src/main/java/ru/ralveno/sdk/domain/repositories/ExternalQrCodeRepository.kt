package ru.ralveno.sdk.domain.repositories

/**
 * A payment QR code handed to the bank SDK from outside, and whether its payment has started.
 */
interface ExternalQrCodeRepository {
    fun clear()
    fun isQrPaymentStarted(): Boolean
    fun put(qrCode: String)
    fun get(): String
    fun hasCode(): Boolean
    fun setQrPaymentStarted()
}
