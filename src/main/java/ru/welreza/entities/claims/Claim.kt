/*
 * Holds one claim as both a Room table row and a Gson-mapped object, keyed by uuId, while the
 * separate server id, answer date and barcode may be null.
 */
package ru.welreza.entities.claims

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import java.util.Date

@Entity
@TypeConverters
data class Claim(
    @SerializedName("uuId") @PrimaryKey
    val uuId: String,
    @SerializedName("id")
    val id: String?,
    @SerializedName("createDate")
    val createDate: Date,
    @SerializedName("answerDate")
    val answerDate: Date?,
    @SerializedName("status")
    val status: Status,
    @SerializedName("claimType")
    val claimType: String,
    @SerializedName("barcode")
    val barcode: String?
) {

    /**
     * Each constant's serialized name equals its own name, so JSON uses the constant names as
     * written.
     */
    enum class Status {
        @SerializedName("NEW")
        NEW,
        @SerializedName("REGISTERED")
        REGISTERED,
        @SerializedName("UNDER_CONSIDERATION")
        UNDER_CONSIDERATION,
        @SerializedName("COMPLETED")
        COMPLETED,
    }

    /**
     * The empty companion lets other code declare extension functions on Claim itself.
     */
    companion object
}
