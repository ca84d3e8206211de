/*
 * One limit entry holding amounts, a code, a display name and a titled link; only text may be
 * null.
 */
package ru.ralveno.sdk.domain.models.base

import ru.ralveno.sdk.domain.models.service.BankAccountLimitCode

data class BankAccountLimits(
    val limits: List<BankAccountAmount>,
    val displayName: String,
    val code: BankAccountLimitCode,
    val text: String?,
    val urlTitle: String,
    val url: String
)
