/*
 * Turns a weight in grams into localized display text. format3 uses the grams string below 1000 g
 * and otherwise converts to kilograms; both pass the number through one shared DecimalFormat built
 * for the Russian locale with grouping disabled.
 */
package ru.welreza.core.utils

import android.content.res.Resources
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import ru.welreza.android.utils.LocaleUtils

object WeightUtils {

    private fun formatGrams(valueInGrams: Int, res: Resources) = res.getString(
        R.string.mass_postfix_grams,
        Formatters.decimalFormat.format(valueInGrams),
    )

    private fun formatKilograms(valueInGrams: Int, res: Resources) = res.getString(
        R.string.mass_postfix_kilos,
        Formatters.decimalFormat.format(valueInGrams / 1000f),
    )

    /**
     * Example: 999 gives "999" in the grams string, 1500 gives "1,5" and 2000 gives "2" in the
     * kilograms string; negative values take the grams branch.
     */
    fun format3(valueInGrams: Int, resources: Resources) = if (valueInGrams < 1000) {
        formatGrams(valueInGrams, resources)
    } else {
        formatKilograms(valueInGrams, resources)
    }

    private object Formatters {
        /**
         * The pattern keeps up to three fraction digits and drops trailing zeros, enough for whole
         * grams: 1234 becomes "1,234" with the Russian comma separator, and with grouping off
         * 1000000 g prints as "1000".
         */
        val decimalFormat = DecimalFormat("#.###").apply {
            decimalFormatSymbols = DecimalFormatSymbols(LocaleUtils.getRussianLocale())
            isGroupingUsed = false
        }
    }
}
