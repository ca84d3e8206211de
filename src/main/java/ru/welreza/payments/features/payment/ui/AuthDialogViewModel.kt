/*
 * Drives the auth dialog. Cancel and auth taps are logged to analytics, and the auth tap launches
 * the external auth intent. The returned intent decides what happens next: a present intent is
 * parsed, stored into the saved card data, and followed by navigation to confirmation. A null
 * intent marks the payment AUTH_CANCEL and closes the activity.
 */
package ru.welreza.payments.features.payment.ui

import android.content.Intent
import ru.welreza.android.protocols.auth.ExternalAuthProtocol
import ru.welreza.payments.R
import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.base.ui.BaseStartActivityViewModel
import ru.welreza.payments.data.analytics.logAnalyticsEvent
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.payment.PaymentStatus
import ru.welreza.payments.features.payment.domain.PaymentCardRepository

class AuthDialogViewModel(
    private val externalAuth: ExternalAuthProtocol,
    private val paymentCardRepository: PaymentCardRepository,
    private val paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider,
) : BaseStartActivityViewModel(appContextProvider) {

    private fun updatePaymentStatus(status: PaymentStatus) {
        // Copies the stored start params with only the status changed, so the other fields stay
        // intact, and then closes the activity.
        paramsRepository.setData(paramsRepository.getData().copy(status = status))
        closeActivity().setValue(true)
    }

    override fun handleResultIntent(intent: Intent?) {
        intent?.let {
            val result = externalAuth.parseResult(intent)
            // Reads the current card data and replaces only authResult, so this read must come
            // before the save below.
            val paymentCardData = paymentCardRepository.getCardData().copy(authResult = result)
            paymentCardRepository.saveCardData(paymentCardData)
            val action = AuthDialogFragmentDirections.toConfirmationAction()
            navigation().setValue(action)
        } ?: updatePaymentStatus(PaymentStatus.AUTH_CANCEL)
    }

    fun onCancelClick() {
        val textPaymentScreen = title().value
        val textScreen = context.getString(R.string.ps_cancel_button)
        val typeClick = "тап"
        logAnalyticsEvent(textPaymentScreen, textScreen, typeClick)
        closeActivity().setValue(true)
    }

    fun onAuthClick() {
        val textPaymentScreen = title().value
        val textScreen = context.getString(R.string.ps_auth_button)
        val typeClick = "тап"
        logAnalyticsEvent(textPaymentScreen, textScreen, typeClick)
        launchIntents.setValue(externalAuth.createAuthIntent())
    }
}
