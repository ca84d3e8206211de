/*
 * Holds the server's JSON reply to the client hello, which Gson fills in from the keys given in
 * @SerializedName. The reply carries the security attributes the server picked, its public key, a
 * server nonce and the session id. keyMaterial joins three of these into one string. Gson fills
 * fields by reflection, so a missing key is not rejected by the non-null Kotlin types.
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

data class DskppClientHelloResponse(
    @SerializedName("securityAttributeList")
    val selectedSecurityAttributeList: SelectedSecurityAttributeList,
    @SerializedName("publicKey")
    val publicKey: PublicKey,
    @SerializedName("serverRandomKey")
    val serverRandomKey: ServerRandomKey,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("status")
    val status: StatusCode?
) {

    /**
     * Joins the key value, the session id and the nonce in that order with no separator: keyValue
     * "K", sessionId "S" and nonce "N" give "KSN".
     */
    val keyMaterial: String
        get() = publicKey.keyValue + sessionId + serverRandomKey.nonce

    data class PublicKey(
        @SerializedName("keyName")
        val keyName: String,
        @SerializedName("keyValue")
        val keyValue: String
    )

    /**
     * Maps the JSON key "securityAttributeList"; totpTtlInSec is read as a whole number of
     * seconds.
     */
    data class SelectedSecurityAttributeList(
        @SerializedName("version")
        val version: String,
        @SerializedName("protocolVariant")
        val protocolVariant: ProtocolVariant,
        @SerializedName("keyType")
        val keyType: KeyType,
        @SerializedName("encryptionAlgorithm")
        val encryptionAlgorithm: EncryptionAlgorithm,
        @SerializedName("prfAlgorithm")
        val prfAlgorithm: PrfAlgorithm,
        @SerializedName("totpTtlInSec")
        val totpTtlInSec: Int
    )

    data class ServerRandomKey(
        @SerializedName("nonce")
        val nonce: String
    )
}
