/*
 * Room row holding a claim's extra details under a uuId key; every field except the key may be
 * null.
 */
package ru.welreza.entities.claims

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import java.util.Date

@Entity
@TypeConverters
data class ClaimDetailStorage(
    @SerializedName("uuId") @PrimaryKey
    val uuId: String,
    @SerializedName("claimDescription")
    val claimDescription: String?,
    @SerializedName("deadlineDate")
    val deadlineDate: Date?,
    @SerializedName("attachments")
    val attachments: List<ClaimDetail.Attachment>?
) {

    companion object
}
