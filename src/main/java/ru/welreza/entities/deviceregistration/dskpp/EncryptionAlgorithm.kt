/*
 * RSA settings that build a JCA cipher transformation string; Gson reads the constant from the
 * JSON name "RSA_3248".
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

enum class EncryptionAlgorithm(
    val nameAlgorithm: String,
    private val keySize: Int,
    private val mode: String,
    private val padding: String
) {
    @SerializedName("RSA_3248")
    RSA_3248(nameAlgorithm = "RSA", keySize = 3248, mode = "ECB", padding = "PKCS1Padding");

    /**
     * Joins name, mode and padding with slashes, giving "RSA/ECB/PKCS1Padding".
     */
    val transformation = "$nameAlgorithm/$mode/$padding"
}
