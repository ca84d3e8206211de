/*
 * Formats a BigDecimal as currency or percent text after converting it to Double.
 */
package ru.welreza.android.utils.extensions

import java.math.BigDecimal

fun BigDecimal.toCurrencyString(currency: String): String =
    toDouble().formatCurrency(currency)

fun BigDecimal.toDecimalString(): String = toDouble().formatPercent()
