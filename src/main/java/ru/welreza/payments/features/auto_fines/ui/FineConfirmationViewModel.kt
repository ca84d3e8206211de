/*
 * Chooses where the shared confirmation logic of ConfirmationViewModel navigates in the auto-fines
 * flow. It passes the repositories and context provider straight to the parent and supplies only
 * the three destinations.
 */
package ru.welreza.payments.features.auto_fines.ui

import androidx.navigation.NavDirections
import ru.welreza.payments.AutoFinesNavGraphDirections
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.payment.domain.PaymentCardRepository
import ru.welreza.payments.features.payment.domain.TransferRepository
import ru.welreza.payments.features.payment.ui.ConfirmationViewModel

class FineConfirmationViewModel(
    transferRepository: TransferRepository,
    paymentCardRepository: PaymentCardRepository,
    appContextProvider: AppContextProvider,
) : ConfirmationViewModel(
    transferRepository,
    paymentCardRepository,
    appContextProvider,
) {

    /**
     * Retry goes back to the recipient address screen with the address inherited from the parent
     * and the flow tag "FINE".
     */
    override fun getRetryDirections(): NavDirections = FineConfirmationFragmentDirections
        .toRecipientAddressAction(address, "FINE")

    override fun getConfirmDirections(): NavDirections =
        FineConfirmationFragmentDirections.toPaymentCardAction()

    /**
     * The data string is forwarded unchanged as the argument of the advice action in the
     * auto-fines graph.
     */
    override fun getPublicOfficialDirections(data: String): NavDirections =
        AutoFinesNavGraphDirections.toAdviceAction(data)
}
