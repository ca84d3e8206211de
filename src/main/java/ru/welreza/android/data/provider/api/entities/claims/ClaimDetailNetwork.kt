/*
 * Maps a claim detail JSON object onto Kotlin fields through Gson SerializedName keys, reusing the
 * domain Claim.Status type for the status value.
 */
package ru.welreza.android.data.provider.api.entities.claims

import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.welreza.entities.claims.Claim

/**
 * Only claimType, status and createDate are non-null; every other field, including the attachment
 * list, may be absent.
 */
data class ClaimDetailNetwork(
        @SerializedName("id") val id: String?,
        @SerializedName("claimType") val claimType: String,
        @SerializedName("claimDescription") val claimDescription: String?,
        @SerializedName("barcode") val barcode: String?,
        @SerializedName("status") val status: Claim.Status,
        @SerializedName("createDate") val createDate: Date,
        @SerializedName("answerDate") val answerDate: Date?,
        @SerializedName("deadlineDate") val deadlineDate: Date?,
        @SerializedName("answerOutComingId") val answerOutComingId: String?,
        @SerializedName("attachments") val attachments: List<Attachment>?
) {

    /**
     * One attached file, where filename is required and payload is optional.
     */
    data class Attachment(
            @SerializedName("filename") val filename: String,
            @SerializedName("payload") val payload: String?
    )
}
