package ru.welreza.entities.deviceregistration.dskpp

/**
 * retryCount may be null. The activation code and expiration time are always present.
 */
interface StartRegistrationResponse {
    val retryCount: Int?
    val activationCode: String
    val expirationTime: Long
}
