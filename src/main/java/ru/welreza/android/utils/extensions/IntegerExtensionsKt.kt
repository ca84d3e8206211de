/*
 * Int helpers. Negative odd values leave remainder -1, so they are not even. Currency formatting
 * delegates to the Double version with its default grouping.
 */
package ru.welreza.android.utils.extensions

val Int.isEven: Boolean
    get() = this % 2 == 0

fun Int.formatCurrency(currency: String) = toDouble().formatCurrency(currency)
