/*
 * Turns a weight in whole grams into a display string, in grams below 1000 and in kilograms from
 * 1000 up. Two parallel entry points share that threshold: one resolves the unit string through an
 * Android Context, the other through a StringProvider. Both pass the number through one shared
 * DecimalFormat built once in Formatters.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import android.content.Context
import com.norroria.welreza.client.android.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.LocaleUtils

object DeliveryWeightUtils {

    fun formatWeight(weight: Int, context: Context): String {
        return when {
            // Anything under 1000 stays in grams, negative values included: 999 gives "999" with
            // the grams string, while 1000 goes to kilograms and prints as "1".
            weight < 1000 -> formatGrams(weight, context)
            else -> formatKilos(weight, context)
        }
    }

    fun formatWeightWithProvider(
        grams: Int,
        stringProvider: StringProvider
    ): String {
        return when {
            grams < 1000 -> formatGramsWithProvider(grams, stringProvider)
            else -> formatKilosWithProvider(grams, stringProvider)
        }
    }

    private fun formatGrams(weight: Int, context: Context): String {
        return context.getString(
            R.string.tracking_item_mass_postfix_grams,
            Formatters.format.format(weight)
        )
    }

    private fun formatKilos(weight: Int, context: Context): String {
        // Float division keeps the fraction: 1234 becomes 1.234 and 2500 becomes 2.5, printed with
        // the locale's decimal separator.
        return context.getString(
            R.string.tracking_item_mass_postfix_kilos,
            Formatters.format.format(weight / 1000f)
        )
    }

    private fun formatGramsWithProvider(
        grams: Int,
        stringProvider: StringProvider
    ): String {
        return stringProvider.getFormattedString(
            R.string.tracking_item_mass_postfix_grams,
            Formatters.format.format(grams)
        )
    }

    private fun formatKilosWithProvider(
        grams: Int,
        stringProvider: StringProvider
    ): String {
        return stringProvider.getFormattedString(
            R.string.tracking_item_mass_postfix_kilos,
            Formatters.format.format(grams / 1000f)
        )
    }

    private object Formatters {
        private val symbols = DecimalFormatSymbols(LocaleUtils.getRussianLocale())

        /**
         * The "#.###" pattern gives at most three fractional digits and drops trailing zeros, so
         * 1.0 prints as "1".
         */
        val format: DecimalFormat = DecimalFormat("#.###", symbols).also {
            it.decimalFormatSymbols = it.decimalFormatSymbols
            // With grouping off, large kilogram values print without separators, for example
            // 1500000 g as "1500".
            it.isGroupingUsed = false
        }
    }
}
