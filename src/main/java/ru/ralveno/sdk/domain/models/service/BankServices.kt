/*
 * Groups a client type, a Boolean flag, optional account limits, two optional lists of service
 * entries and four text fields.
 */
package ru.ralveno.sdk.domain.models.service

import ru.ralveno.sdk.domain.models.base.BankAccountLimits
import ru.ralveno.sdk.domain.models.user.BankClientType

data class BankServices(
    val clientType: BankClientType,
    val dboUser: Boolean,
    val accountTotalLimits: BankAccountLimits?,
    val generalServices: List<BankService>?,
    val clientServices: List<BankService>?,
    val mainText: String,
    val secondText: String,
    val textURL: String,
    val textURLText: String
)
