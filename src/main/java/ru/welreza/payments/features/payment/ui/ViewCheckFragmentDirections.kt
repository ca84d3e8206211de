/*
 * Defines the navigation action from the check screen to the payment-done dialog. The action
 * carries no arguments.
 */
package ru.welreza.payments.features.payment.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.welreza.payments.R

class ViewCheckFragmentDirections private constructor() {
    companion object {
        @Suppress("unused")
        public fun toPaymentDoneDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_payment_done_dialog_action)
    }
}
