/*
 * Models a client hello message for Gson as a device identity plus lists of security attributes:
 * versions, key types, protocol variants, encryption and PRF algorithms, and TOTP lifetimes in
 * seconds.
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

data class DskppClientHelloRequest(
    @SerializedName("device")
    val device: Device,
    @SerializedName("securityAttributeList")
    val securityAttributeList: SecurityAttributeList
) {

    /**
     * Joins deviceId and deviceRegistrationRequestId with no separator, so ids "ab" and "c1" give
     * "abc1". The key is recomputed on every read and has no backing field, so Gson does not write
     * it.
     */
    val deviceKey: String
        get() = device.deviceId + device.deviceRegistrationRequestId

    data class Device(
        @SerializedName("deviceId")
        val deviceId: String,
        @SerializedName("deviceRegistrationRequestId")
        val deviceRegistrationRequestId: String
    )

    data class SecurityAttributeList(
        @SerializedName("versions")
        val versions: List<String>,
        @SerializedName("keyTypes")
        val keyTypes: List<KeyType>,
        @SerializedName("protocolVariants")
        val protocolVariants: List<ProtocolVariant>,
        @SerializedName("encryptionAlgorithms")
        val encryptionAlgorithms: List<EncryptionAlgorithm>,
        @SerializedName("prfAlgorithms")
        val prfAlgorithms: List<PrfAlgorithm>,
        @SerializedName("totpTtlListInSec")
        val totpTtlListInSec: List<Int>
    )
}
