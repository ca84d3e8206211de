/*
 * Formats BigDecimal amounts as currency strings, reading the currency symbol once from resources
 * at construction and converting each amount to Double before formatCurrency applies it.
 */
package com.norroria.welreza.client.android.ui.shared.viewmodel

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.di.scope.PerActivity
import java.math.BigDecimal
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.extensions.formatCurrency

@PerActivity
class CurrencyFormatter(
    private val stringProvider: StringProvider
) {
    private val currencySymbol = stringProvider.getString(R.string.currency)

    private fun BigDecimal.formatAmount(): String {
        return this.toDouble().formatCurrency(currencySymbol)
    }

    fun format(value: BigDecimal): String {
        return value.formatAmount()
    }
}
