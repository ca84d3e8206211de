/*
 * Asks the base class's navigation holder to open the payment-done dialog from the check screen.
 */
package ru.welreza.payments.features.payment.ui

import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.entities.AppContextProvider

class ViewCheckViewModel(
    appContextProvider: AppContextProvider,
) : BaseViewModel(appContextProvider) {
    fun navigateToPaymentDone() {
        navigation().value =
            ViewCheckFragmentDirections.toPaymentDoneDialog()
    }
}
