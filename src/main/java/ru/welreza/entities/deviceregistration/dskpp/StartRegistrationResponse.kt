package ru.welreza.entities.deviceregistration.dskpp

/**
 * smsCodeLength may be null. The request id and the portal device id are always present.
 */
interface StartRegistrationResponse {
    val deviceRegistrationRequestId: String
    val portalDeviceId: Long
    val smsCodeLength: Int?
}
