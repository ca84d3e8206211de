/*
 * Groups the payee's company, bank and account details; only accountKs may be null.
 */
package ru.welreza.payments.entities.payment

data class Recipient(
    val companyName: String,
    val inn: String,
    val kpp: String,
    val bankName: String,
    val bankBik: String,
    val accountKs: String?,
    val accountRs: String,
    val kbk: String,
    val oktmo: String,
)
