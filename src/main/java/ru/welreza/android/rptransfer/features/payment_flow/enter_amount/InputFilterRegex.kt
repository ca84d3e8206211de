/*
 * Holds a pattern, built on first use, that matches input made only of digits and dots. An empty
 * string and "1.2.3" match; "1,5" does not.
 */
package ru.welreza.android.rptransfer.features.payment_flow.enter_amount

import kotlin.text.Regex

internal object InputFilterRegex {
    val DecimalInput by lazy { Regex("^[\\d.]*\$") }
}
