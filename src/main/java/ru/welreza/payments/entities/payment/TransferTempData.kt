/*
 * Holds one money transfer's payee, bank, budget-code and amount details as an immutable value
 * that can be changed only through data-class copy().
 */
package ru.welreza.payments.entities.payment

/**
 * Every field has a default, so an empty instance is valid; uin, transferNumber, accountKs and
 * payerIdentifier default to null, the other text fields to "", and transferSum to zero.
 */
data class TransferTempData(
    val uin: String? = null,
    val transferNumber: String? = null,
    val purpose: String = "",
    val transferSum: Float = 0.0F,
    val companyName: String = "",
    val inn: String = "",
    val kpp: String = "",
    val bankName: String = "",
    val bankBik: String = "",
    val accountKs: String? = null,
    val accountRs: String = "",
    val kbk: String = "",
    val oktmo: String = "",
    val email: String = "",
    val payerIdentifier: String? = null
)
