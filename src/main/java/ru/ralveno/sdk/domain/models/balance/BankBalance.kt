/*
 * Balance value holding the available limit as a list of currency amounts.
 */
package ru.ralveno.sdk.domain.models.balance

import ru.ralveno.sdk.domain.models.base.BankAccountAmount

data class BankBalance(val availableLimitAmount: List<BankAccountAmount>)
