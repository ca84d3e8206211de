package ru.ralveno.sdk.data.models.network.service

import com.google.gson.annotations.SerializedName
import ru.ralveno.sdk.data.models.network.base.BankAccountAmount

/**
 * displayName is the only non-nullable field. The properties text, urlTitle and url carry
 * differently named SerializedName keys.
 */
internal data class BankServiceAccountLimits(
    @SerializedName("availableLimitAmounts")
    val availableLimitAmounts: List<BankAccountAmount>?,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("code")
    val code: String?,
    @SerializedName("totalsText")
    val text: String?,
    @SerializedName("totalsURLTitle")
    val urlTitle: String?,
    @SerializedName("totalsURL")
    val url: String?,
    @SerializedName("imageName")
    val imageName: String?,
)
