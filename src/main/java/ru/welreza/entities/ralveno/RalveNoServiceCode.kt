/*
 * Service codes read by Gson, each constant matched to the exact lowercase JSON string in its
 * annotation rather than to its Kotlin name.
 */
package ru.welreza.entities.ralveno

import com.google.gson.annotations.SerializedName

enum class RalveNoServiceCode {
    @SerializedName("credit_card")
    CREDIT_CARD,

    @SerializedName("dashboard")
    DASHBOARD,

    @SerializedName("deposit")
    DEPOSIT,

    @SerializedName("for_you")
    FOR_YOU,

    @SerializedName("insurance")
    INSURANCE,

    @SerializedName("loan")
    LOAN,

    @SerializedName("loyalties")
    LOYALTIES,

    @SerializedName("operations")
    OPERATIONS,

    @SerializedName("savings")
    SAVINGS,

    @SerializedName("templates")
    TEMPLATES,

    @SerializedName("timeline")
    TIMELINE,

    @SerializedName("transfer")
    TRANSFER,

    /**
     * Matched only by the literal string "unknown"; other unmatched strings do not fall back here.
     */
    @SerializedName("unknown")
    UNKNOWN
}
