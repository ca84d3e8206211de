package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds an account value, its history items, and the offset and total counts, exactly as the
 * response gives them.
 */
data class BonusHistory(
    @SerializedName(value = "account") val account: Double,
    @SerializedName(value = "history") val history: List<HistoryItem>,
    @SerializedName(value = "offset") val offset: Int,
    @SerializedName(value = "total") val total: Int
) : Serializable
