package ru.welreza.payments.features.tax.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.welreza.payments.R

/**
 * Класс с описанием возможных переходов на экранах ввода данных для оплаты налога
 */
internal class TaxPayerInfoFragmentDirections private constructor() {
    companion object {
        /**
         * @return Навигация на экран оплаты налога
         */
        fun toTaxPaymentAction(): NavDirections {
            // ActionOnlyNavDirections carries no arguments; the id must be an action reachable
            // from the current destination.
            return ActionOnlyNavDirections(R.id.to_tax_payment_action)
        }
    }
}
