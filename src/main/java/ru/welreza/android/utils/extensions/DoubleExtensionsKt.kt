/*
 * Double helpers for comparing with a tolerance, testing for whole values and formatting numbers,
 * amounts and percents as text. Each formatter builds a fresh DecimalFormat from the symbols of
 * LocaleUtils.russianLocale. The currency and number formatters also replace the grouping
 * separator with a non-breaking space. Whole values, as judged by isWhole, print with no fraction
 * part.
 */
package ru.welreza.android.utils.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.floor

import ru.welreza.android.utils.LocaleUtils

fun Double.isGreaterThan(
    rhs: Double
): Boolean {
    // Only a lead of more than 1e-11 counts as greater, so 1.0 + 1e-12 is not greater than 1.0.
    return isGreaterThanWithEpsilon(rhs, 1.0E-11)
}

fun Double.isGreaterThanWithEpsilon(
    rhs: Double,
    epsilon: Double
): Boolean {
    return this > rhs + epsilon
}

/**
 * Infinities count as whole because floor leaves them unchanged; NaN never equals itself, so it is
 * not whole.
 */
val Double.isWhole: Boolean
    get() = floor(this) == this

fun Double.formatCurrency(
    currency: String,
    maxGroupingSize: Int? = null
): String {
    val format = DecimalFormat(
        "#,###.##",
        DecimalFormatSymbols(LocaleUtils.russianLocale).apply {
            groupingSeparator = '\u00A0'
            currencySymbol = currency
        }
    ).apply {
        if (maxGroupingSize != null) {
            groupingSize = maxGroupingSize
        }
        // Whole values print with no fraction, others with exactly two digits, which is also the
        // pattern's maximum; 1234.5 prints 1 234, then the separator, then 50.
        minimumFractionDigits = if (isWhole) 0 else 2
    }
    // The pattern has no currency placeholder, so the format never prints the symbol set above.
    // The currency is appended after a non-breaking space instead, and an empty currency adds
    // nothing.
    return format.format(this) +
            if (currency.isNotEmpty()) "\u00A0$currency" else ""
}

fun Double.formatNumber(
    maxFractionDigits: Int? = null,
    groupingSize: Int = 0
): String {
    val max = maxFractionDigits ?: 3
    // The default grouping size of 0 prints no group separators. Fractional values get up to max
    // digits, so 2.5 prints 2, the separator and 5, while 2.0 prints just 2.
    val pattern = "#,###" + when {
        isWhole -> ""
        else -> "." + "#".repeat(max)
    }
    return DecimalFormat(
        pattern,
        DecimalFormatSymbols(LocaleUtils.russianLocale)
            .apply { groupingSeparator = '\u00A0' }
    ).apply {
        this.groupingSize = groupingSize
    }.format(this)
}

/**
 * The value is not multiplied by 100 and is not grouped: 12.0 gives 12% and 12.5 gives 12, the
 * locale separator, 50 and %.
 */
fun Double.formatPercent(): String {
    return DecimalFormat(
        "##0.00",
        DecimalFormatSymbols(LocaleUtils.russianLocale)
    ).apply { minimumFractionDigits = if (isWhole) 0 else 2 }
        .format(this) + "%"
}

// Whole values are converted to Int, any other value yields 2
fun Double.toIntOrDefault(): Int =
    if (isWhole) toInt() else 2
