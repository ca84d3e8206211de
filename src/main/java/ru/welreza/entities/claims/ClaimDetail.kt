/*
 * Pairs a Claim with its optional detail row, which may be null.
 */
package ru.welreza.entities.claims

import com.google.gson.annotations.SerializedName

data class ClaimDetail(
    val base: Claim,
    val details: ClaimDetailStorage?
) {

    data class Attachment(
        @SerializedName("filename")
        val filename: String
    )

}
