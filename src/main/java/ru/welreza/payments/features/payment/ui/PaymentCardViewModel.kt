package ru.welreza.payments.features.payment.ui

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import ru.welreza.payments.PaymentContract
import ru.welreza.payments.R
import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.payment.CreatePaymentResponse
import ru.welreza.payments.entities.payment.PaymentParams
import ru.welreza.payments.entities.payment.PaymentStatus
import ru.welreza.payments.features.payment.domain.PaymentCardRepository
import ru.welreza.payments.features.payment.domain.TransferRepository

/**
 * The card payment page: creates the payment for the transfer in progress and gives the page's
 * URL; the gateway's redirects back end the screen. Declared nowhere but its factory: written
 * from its factory, its screen (PaymentCardFragment) and its binding (the url it loads).
 */
class PaymentCardViewModel(
    private val transferRepository: TransferRepository,
    private val paymentCardRepository: PaymentCardRepository,
    private val paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    /** The payment page the web view loads; null until the payment is created. */
    val url = MutableLiveData<String?>()

    private val redirectApprove get() = PaymentContract.opayUrl + "payment/approve"
    private val redirectDecline get() = PaymentContract.opayUrl + "payment/decline"
    private val redirectCancel get() = PaymentContract.opayUrl + "payment/cancel"

    override fun onCreate() {
        super.onCreate()
        val tempData = transferRepository.getTempData()
        val params = PaymentParams(
            uin = tempData.uin,
            transferNumber = tempData.transferNumber,
            cardUid = paymentCardRepository.getCardData().cardUid,
            description = tempData.purpose,
            redirectApprove = redirectApprove,
            redirectDecline = redirectDecline,
            redirectCancel = redirectCancel
        )
        processNetworkCall(
            { transferRepository.observeCharge(params) },
            onSuccess = {
                val reference = (it as CreatePaymentResponse).paymentReference
                url.value = PaymentContract.opayUrl + "payment/form?reference=" + reference
            },
            onError = { showPaymentErrorDialog { closeActivity().value = true } }
        )
    }

    /**
     * The gateway's redirects back to the app are answered with an empty page: an approved payment
     * opens the payment's done screen (the graph's action from this screen), a declined or
     * cancelled one records its status and closes.
     * Called on the web view's request thread.
     */
    fun shouldInterceptUrl(url: String): Boolean {
        val status = when {
            url.startsWith(redirectApprove) -> null
            url.startsWith(redirectDecline) -> PaymentStatus.CARD_DECLINE
            url.startsWith(redirectCancel) -> PaymentStatus.CARD_CANCEL
            else -> return false
        }
        if (status == null) {
            navigation().postValue(ActionOnlyNavDirections(R.id.to_payment_done_action))
        } else {
            paramsRepository.setData(paramsRepository.getData().copy(status = status))
            closeActivity().postValue(true)
        }
        return true
    }

    /** Links of another scheme than http(s), such as a bank app's or mirpay://, open in that app. */
    fun shouldOpenExternally(url: String): Boolean =
        !url.startsWith("http://") && !url.startsWith("https://")
}
