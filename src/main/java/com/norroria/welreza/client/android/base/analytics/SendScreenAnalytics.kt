/*
 * Formats a weight in grams as a Russian-locale kilogram label using the decimal comma, so 1500
 * becomes "До 1,5 кг".
 */
package com.norroria.welreza.client.android.base.analytics

import android.annotation.SuppressLint
import java.text.NumberFormat
import ru.welreza.android.utils.LocaleUtils

object SendScreenAnalytics {

    object Target {

        @SuppressLint("ConstantLocale")
        private val numberFormat: NumberFormat =
            NumberFormat.getNumberInstance(LocaleUtils.getRussianLocale())

        fun formatWeight(weightInGram: Int) =
            "До ${numberFormat.format(weightInGram / 1000.0)} кг"
    }
}
