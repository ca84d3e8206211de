/*
 * Carries the tax and fine filter switches and an optional period.
 */
package ru.welreza.payments.entities.history

data class HistoryData(
    val taxFilter: Boolean,
    val fineFilter: Boolean,
    val period: String?
)
