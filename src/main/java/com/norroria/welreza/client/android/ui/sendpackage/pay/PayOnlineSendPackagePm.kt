/*
 * Runs an online payment web page. The view pushes each loaded URL into urlAction, and it is
 * matched against the URLs in PaymentData. When a final type (success, cancel or failed) differs
 * from the last one handled, it is saved through PaymentCallbacksRepository and then emitted via
 * urlTypeCommand. A second subscription keeps the latest final URL for logging. onCreate also
 * sends the payment URL to load, forwards reload and button-state requests, emits the pending
 * message and sets the title by screen type. Later the view calls onPaymentFinished or
 * onCancelResult, which log and close the screen with a result.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay

import android.content.Intent
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity.ScreenType
import io.reactivex.Observable
import java.io.Serializable
import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.domain.helper.SendLogToBack
import ru.welreza.android.domain.helper.WebHelper
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.PaymentCallbacksRepository
import ru.welreza.android.logger.Logger
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.analytics.ViewTypeForSendLogToBack
import ru.welreza.entities.payment.PaymentCallbackUrl

class PayOnlineSendPackagePm(
    private val networkHelper: NetworkHelper,
    webHelper: WebHelper,
    val paymentData: PaymentData,
    private val screenType: PayOnlineSendPackageActivity.ScreenType,
    private val sendLogToBack: SendLogToBack,
    private val paymentCallbacksRepository: PaymentCallbacksRepository,
    private val messageType: MessageType,
    private val stringProvider: StringProvider
) : ScreenPresentationModel() {

    val isWebAvailable = webHelper.isWebAvailable
    val paymentUrlCommand = Command<String>()
    val urlTypeCommand = Command<UrlType>()
    val javascriptCommand = Command<String>()
    val finishCommand = Command<FinishActivityWithResult>()
    val messageCommand3 = Command<MessageType>()
    val urlAction = Action<String>()
    val reloadAction = Action<Boolean>()
    val buttonsStateAction = Action<Unit>()
    val titleState = State<String>()
    /**
     * Holds the latest final URL and stays empty until one arrives. onPaymentFinished reads it.
     */
    private val lastUrlState = State<String>()
    val reloadCommand = Command<Boolean>()

    /**
     * Starts at UnknownUrl and records the last saved final type. The first pipeline drops any
     * type equal to it.
     */
    private val urlTypeState = State(UrlType.UnknownUrl)
    /**
     * Starts from the messageType argument. sendPendingMessage replaces it with NO_MESSAGE after
     * emitting it.
     */
    private val messageState by savedState(messageType)

    override fun onCreate() {
        // Only final types reach the repository. For example, Success then Success passes just
        // once, while Success then Cancel passes both. The save must finish before the type is
        // emitted. retry resubscribes after a saving error, so the chain keeps running.
        urlAction.observable
            .serialize()
            .doOnNext { logUrl(it) }
            .map { it to resolveUrlType(it) }
            .filter { (_, urlType) ->
                urlType == UrlType.SuccessUrl ||
                    urlType == UrlType.CancelUrl ||
                    urlType == UrlType.FailedUrl
            }
            .distinctUntilChanged { (_, urlType) -> urlType }
            .filter { (_, urlType) -> urlType != urlTypeState.value }
            .flatMap { (url, urlType) ->
                paymentCallbacksRepository.savePaymentCallback(PaymentCallbackUrl(paymentData.paymentUrl, url))
                    .andThen(Observable.just(urlType))
            }
            .retry()
            .doOnNext { urlType ->
                Logger.debug { "WebView changed type: $urlType" }
                // Updated before the command is emitted, so a repeat of this type arriving later
                // is filtered out above.
                urlTypeState.consumer.accept(urlType)
            }
            .subscribe { urlType ->
                urlTypeCommand.consumer.accept(urlType)
            }
            .untilDestroy()

        // Emitted once on create; this is the first page the web view loads.
        paymentUrlCommand.consumer.accept(paymentData.paymentUrl)

        reloadAction.observable
            .subscribe(reloadCommand.consumer)
            .untilDestroy()

        buttonsStateAction.observable
            .subscribe { updateButtonsEnabled(it) }
            .untilDestroy()

        // Runs apart from the saving pipeline, with no deduplication, so the latest final URL
        // overwrites any earlier one.
        urlAction.observable
            .map { Pair(it, resolveUrlType(it)) }
            .filter { isFinalUrl(it) }
            .subscribe {
                lastUrlState.consumer.accept(it.first)
            }
            .untilDestroy()

        sendPendingMessage()
        titleState.accept(
            stringProvider.getString(
                when (screenType) {
                    ScreenType.PACKAGE,
                    ScreenType.FOREIGN_PACKAGE,
                    ScreenType.EZP,
                    ScreenType.EZP_PENALTY,
                    ScreenType.HYPER_DELIVERY,
                    ScreenType.HYPER_PARTNER_DELIVERY,
                    ScreenType.POSTMAN_DELIVERY,
                    ScreenType.PICKING,
                    ScreenType.OMS_PICKING,
                    ScreenType.SHELF_LIFE,
                    ScreenType.ROVER -> R.string.pay
                    ScreenType.BINDING_PAYMENT_CARD -> R.string.add_payment_card
                }
            )
        )
    }

    /**
     * Injects script that disables every button element when offline and enables them otherwise.
     * The Unit argument is ignored.
     */
    private fun updateButtonsEnabled(it: Unit?) {
        if (networkHelper.isOffline()) {
            // Заблокировать все кнопки на странице
            javascriptCommand.consumer.accept("javascript: var elems = document.getElementsByTagName('button'); " +
                "for (var i = 0; i < elems.length; i++) " +
                "elems[i].disabled = true")
        } else {
            // Разблокировать все кнопки на странице
            javascriptCommand.consumer.accept("javascript: var elems = document.getElementsByTagName('button'); " +
                "for (var i = 0; i < elems.length; i++) " +
                "elems[i].disabled = false")
        }
    }

    /**
     * Logs the last final URL, or an empty string if none was seen, with the screen's log key,
     * then finishes.
     */
    fun onPaymentFinished(resultCode: Int, intent: Intent) {
        val url = lastUrlState.valueOrNull
        sendLogToBack.sendLog(url.orEmpty(), resolveLogViewType())
        finishWithResult(resultCode, intent)
    }

    /**
     * Logs only the screen's log key, with no URL, before finishing.
     */
    fun onCancelResult(resultCode: Int, intent: Intent) {
        sendLogToBack.sendLogName(resolveLogViewType())
        finishWithResult(resultCode, intent)
    }

    /**
     * Order matters because the first match wins.
     */
    private fun resolveUrlType(originalUrl: String): UrlType =
        when (screenType) {
            ScreenType.EZP_PENALTY -> when {
                originalUrl.contains(paymentData.paymentUrl.substringBefore('?')) -> UrlType.PaymentUrl
                originalUrl.contains(paymentData.successUrl.toString()) -> UrlType.SuccessUrl
                originalUrl.contains(paymentData.cancelUrl.toString()) -> UrlType.CancelUrl
                else -> UrlType.UnknownUrl
            }
            else -> when (originalUrl) {
                paymentData.paymentUrl -> UrlType.PaymentUrl
                paymentData.successUrl -> UrlType.SuccessUrl
                paymentData.cancelUrl -> UrlType.CancelUrl
                paymentData.failedUrl -> UrlType.FailedUrl
                else -> UrlType.UnknownUrl
            }
        }

    /**
     * The when lists every ScreenType, so adding a new type will not compile until it is mapped
     * here.
     */
    private fun resolveLogViewType() = when (screenType) {
        ScreenType.PACKAGE,
        ScreenType.FOREIGN_PACKAGE -> ViewTypeForSendLogToBack.PAYMENT_PARCEL.key
        ScreenType.EZP -> ViewTypeForSendLogToBack.PAYMENT_EZP.key
        ScreenType.EZP_PENALTY -> ViewTypeForSendLogToBack.PAYMENT_EZP_PENALTY.key
        ScreenType.HYPER_DELIVERY,
        ScreenType.PICKING,
        ScreenType.OMS_PICKING,
        ScreenType.HYPER_PARTNER_DELIVERY,
        ScreenType.POSTMAN_DELIVERY,
        ScreenType.ROVER -> ViewTypeForSendLogToBack.PAYMENT_DELIVERY.key
        ScreenType.SHELF_LIFE -> ViewTypeForSendLogToBack.SHELF_LIFE.key
        ScreenType.BINDING_PAYMENT_CARD -> ViewTypeForSendLogToBack.BINDING_PAYMENT_CARD.key
    }

    private fun finishWithResult(resultCode: Int, intent: Intent) {
        finishCommand.accept(FinishActivityWithResult(resultCode, intent))
    }

    private fun sendPendingMessage() {
        // Show the pending message once, then reset it
        messageState.valueOrNull?.let {
            // Reset before emitting, so the message is not shown again. A stored NO_MESSAGE is
            // still emitted, and the view receives it too.
            messageState.accept(MessageType.NO_MESSAGE)
            messageCommand3.accept(it)
        }
    }

    data class FinishActivityWithResult(
        val resultCode: Int,
        val data: Intent
    )

    enum class UrlType {
        PaymentUrl,
        SuccessUrl,
        FailedUrl,
        CancelUrl,
        UnknownUrl;
    }

    enum class MessageType {
        CANCEL_PAY_SUGGESTION,
        BINDING_PAY_CARD_DESCRIPTION,
        NO_MESSAGE;
    }

    /**
     * Serializable so it can be passed inside an Intent or Bundle. Only paymentUrl is required;
     * the result URLs may be null.
     */
    data class PaymentData(
        val id: String?,
        val cancelUrl: String?,
        val failedUrl: String?,
        val successUrl: String?,
        val paymentUrl: String,
        val isAttachedCardPay: Boolean
    ) : Serializable

    companion object {
        private fun logUrl(url: String) {
            Logger.debug { url }
        }

        /**
         * Same set of final types as the filter in the first onCreate pipeline; keep the two in
         * step.
         */
        private fun isFinalUrl(it: Pair<String, UrlType>): Boolean =
            it.second == UrlType.SuccessUrl ||
                it.second == UrlType.CancelUrl ||
                it.second == UrlType.FailedUrl

    }
}
