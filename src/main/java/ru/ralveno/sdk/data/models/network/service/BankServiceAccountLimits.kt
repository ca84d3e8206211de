package ru.ralveno.sdk.data.models.network.service

import i9.c_2
import ru.ralveno.sdk.data.models.network.base.BankAccountAmount

/**
 * displayName is the only non-nullable field. The properties text, urlTitle and url carry
 * differently named c_2 keys.
 */
internal data class BankServiceAccountLimits(
    @c_2("availableLimitAmounts")
    val availableLimitAmounts: List<BankAccountAmount>?,
    @c_2("displayName")
    val displayName: String,
    @c_2("code")
    val code: String?,
    @c_2("totalsText")
    val text: String?,
    @c_2("totalsURLTitle")
    val urlTitle: String?,
    @c_2("totalsURL")
    val url: String?,
    @c_2("imageName")
    val imageName: String?,
)
