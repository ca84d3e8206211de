/*
 * Holds one service entry: a link, a title, a type and an optional counter.
 */
package ru.ralveno.sdk.domain.models.service

data class BankService(
    val url: String,
    val title: String,
    val type: BankServiceType,
    val counter: Int?
)
