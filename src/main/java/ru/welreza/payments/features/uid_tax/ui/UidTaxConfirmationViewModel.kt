/*
 * Adapts the shared confirmation view model to the tax flow by supplying where each outcome
 * navigates. Retry returns to the recipient address step with the address the base class holds,
 * and confirm moves on to the payment card step. The public official case goes through the
 * graph-level advice action with the given string. The repositories and the context provider pass
 * straight to the base class.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.navigation.NavDirections
import ru.welreza.payments.UidTaxNavGraphDirections
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.payment.domain.PaymentCardRepository
import ru.welreza.payments.features.payment.domain.TransferRepository
import ru.welreza.payments.features.payment.ui.ConfirmationViewModel

class UidTaxConfirmationViewModel(
    transferRepository: TransferRepository,
    paymentCardRepository: PaymentCardRepository,
    appContextProvider: AppContextProvider,
) : ConfirmationViewModel(transferRepository, paymentCardRepository, appContextProvider) {

    override fun getRetryDirections(): NavDirections {
        return UidTaxConfirmationFragmentDirections
            .toRecipientAddressAction(
                recipientAddress = this@UidTaxConfirmationViewModel.address,
            )
    }

    override fun getConfirmDirections(): NavDirections {
        return UidTaxConfirmationFragmentDirections
            .toPaymentCardAction()
    }

    override fun getPublicOfficialDirections(data: String): NavDirections {
        return UidTaxNavGraphDirections
            .toAdviceAction(data)
    }

    private var isPaymentCardSkipped: Boolean = false
    override fun getCommissionEnabled(): Boolean {
        return isPaymentCardSkipped
    }
}
