/*
 * Hosts a payment page in a WebView and turns the page's navigation into a payment result for the
 * caller. Callers build the intent with createIntent or createCardBindingIntent, and the activity
 * reads the payment data, screen variant and message type from it and hands them to
 * PayOnlineSendPackagePm. Every URL the WebView requests, starts or finishes is pushed into the
 * model's urlAction. The model answers through commands: a URL to load, a progress flag, a
 * classified URL type, script, a title, a snackbar message or a final result. The finishCommand
 * handler sets that result and closes the screen.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.payment.PaymentCanceledService
import com.norroria.welreza.client.android.databinding.ActivityPaySendPackageBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackagePm.PaymentData
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.mobileapp.widget.Snackbar

class PayOnlineSendPackageActivity : ActivityScreen<PayOnlineSendPackagePm, ActivityPaySendPackageBinding>() {

    /**
     * Read lazily from the launch intent on first use, and the cast throws if the extra is missing
     * or of another type.
     */
    private val paymentData: PayOnlineSendPackagePm.PaymentData by lazy {
        intent.getSerializableExtra(PAYMENT_DATA_TAG) as PaymentData
    }
    /**
     * Assigned in onCreate from the same intent extra. analyticsScreenId and the urlTypeCommand
     * handler read it, so reading either before that assignment throws.
     */
    private lateinit var screenType: ScreenType

    @get:StringRes
    override val analyticsScreenId: Int get() {
        // The when has no else branch, so adding a ScreenType value will not compile until it gets
        // an analytics id here.
        return when (screenType) {
            ScreenType.PACKAGE -> R.string.ym_location_send_package_payment
            ScreenType.EZP -> R.string.ym_location_ezp_send

            ScreenType.EZP_PENALTY -> R.string.ym_location_ezp_penalty
            ScreenType.HYPER_DELIVERY -> R.string.ym_location_hyper_delivery_payment
            ScreenType.HYPER_PARTNER_DELIVERY -> R.string.ym_location_hyper_partner_delivery_payment
            ScreenType.POSTMAN_DELIVERY -> R.string.ym_location_postman_delivery_payment
            ScreenType.ROVER -> R.string.ym_location_rover_delivery_payment
            ScreenType.PICKING -> R.string.ym_location_picking_payment
            ScreenType.OMS_PICKING -> R.string.ym_location_oms_picking_payment
            ScreenType.FOREIGN_PACKAGE -> R.string.ym_location_foreign_send
            ScreenType.BINDING_PAYMENT_CARD -> R.string.ym_location_payment_card_binding
            ScreenType.SHELF_LIFE -> R.string.ym_location_shelf_life_delivery_payment
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityPaySendPackageBinding = ActivityPaySendPackageBinding.inflate(inflater)

    /**
     * The screen type is read straight from the intent rather than from the screenType field, so
     * the model does not depend on onCreate having assigned that field.
     */
    public override fun createPresentationModel(): PayOnlineSendPackagePm {
        return PayOnlineSendPackagePm(
            networkHelper = presentationComponent.networkHelper(),
            webHelper = presentationComponent.webHelper(),
            paymentData = paymentData,
            screenType = intent.getSerializableExtra(SCREEN_TYPE_TAG) as ScreenType,
            sendLogToBack = presentationComponent.sendLogToBack(),
            paymentCallbacksRepository = presentationComponent.paymentCallbacksRepository(),
            messageType = intent.getSerializableExtra(MESSAGE_TYPE) as PayOnlineSendPackagePm.MessageType,
            stringProvider = presentationComponent.stringProvider()
        )
    }

    /**
     * Stops any page still loading once the activity has been asked to finish, whether the close
     * came from finishCommand or from elsewhere.
     */
    override fun finish() {
        super.finish()
        binding.webView.stopLoading()
    }

    /**
     * Does not call super, so Back does not close the screen by itself. It starts the cancel
     * service, and the presentation model decides what happens next through onCancelResult.
     */
    override fun onBackPressed() {
        notifyPaymentCanceled()
        presentationModel.onCancelResult(RESULT_CANCELED, intent)
    }

    override fun onCreate(bundle: Bundle?) {
        enableCustomInsets()

        super.onCreate(bundle)

        // Stores the payment id in the activity's own intent as the barcode extra.
        // notifyPaymentCanceled reads it back from there, and it also travels in the result
        // intent.
        intent.putExtra(EXTRA_BARCODE, presentationModel.paymentData.id)
        // The default result is OK with this intent. It is replaced when finishCommand sets its
        // own result code and data.
        setResult(Activity.RESULT_OK, intent)

        // Script and DOM storage are turned on for the payment page that paymentUrlCommand loads
        // later.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // The toolbar's navigation icon takes the same cancel path as the Back key.
        binding.toolbar.setNavigationOnClickListener{ onBackPressed() }
        // Must come before the metric below, because analyticsScreenId reads this field.
        screenType = intent.getSerializableExtra(SCREEN_TYPE_TAG) as ScreenType

        presentationComponent.analyticsManager().reportMetric(
            analyticsScreenId,
            R.string.ym_target_self,
            R.string.ym_id_open_screen
        )
    }

    override fun bindPresentationModel(presentationModel: PayOnlineSendPackagePm) {

        bindAction(presentationModel.paymentUrlCommand) {
            binding.webView.loadUrl(it)
        }

        bindAction(presentationModel.reloadCommand) {
            binding.progress.setVisibleOrGone(it)
        }

        // Card binding always counts as one-click. Other screens count as one-click only when
        // isAttachedCardPay is set, which toPaymentData does when the order has a oneClickStatus.
        // For example, a PACKAGE order with a null oneClickStatus reports
        // ym_target_payment_parcel.
        bindAction(presentationModel.urlTypeCommand) { urlType ->
            val target = when (screenType) {
                ScreenType.BINDING_PAYMENT_CARD -> R.string.ym_target_payment_parcel_one_click
                else -> if (presentationModel.paymentData.isAttachedCardPay) {
                    R.string.ym_target_payment_parcel_one_click
                } else {
                    R.string.ym_target_payment_parcel
                }
            }
            when (urlType) {
                PayOnlineSendPackagePm.UrlType.CancelUrl -> {
                    presentationComponent.analyticsManager().reportMetric(
                        analyticsScreenId,
                        target,
                        R.string.ym_id_cancel,
                    )

                    // Only PACKAGE and FOREIGN_PACKAGE start the cancel service here; other
                    // screens just finish with RESULT_CANCELED.
                    when (screenType ) {
                        ScreenType.PACKAGE -> notifyPaymentCanceled()
                        ScreenType.FOREIGN_PACKAGE -> notifyPaymentCanceled()
                        else -> {}
                    }

                    presentationModel.onPaymentFinished(RESULT_CANCELED, intent)

                }
                PayOnlineSendPackagePm.UrlType.FailedUrl -> {
                    presentationComponent.analyticsManager().reportMetric(
                        analyticsScreenId,
                        target,
                        R.string.ym_id_error,
                    )

                    // A failed payment still ends with RESULT_OK, and the caller tells it apart
                    // from success by this flag in the result intent.
                    intent.putExtra(EXTRA_SHOW_ERROR, true)

                    presentationModel.onPaymentFinished(RESULT_OK, intent)
                }
                PayOnlineSendPackagePm.UrlType.SuccessUrl -> {
                    presentationComponent.analyticsManager().reportMetric(
                        analyticsScreenId,
                        target,
                        R.string.ym_id_success,
                    )

                    // Besides the metric, a successful payment also sends the completion string
                    // through reportError.
                    presentationComponent.analyticsManager().reportError(
                        getString(
                            R.string.ym_id_parcel_payment_complete
                        )
                    )

                    presentationModel.onPaymentFinished(RESULT_OK, intent)
                }
                // Payment and unknown URLs need no action in the activity.
                PayOnlineSendPackagePm.UrlType.PaymentUrl,
                    PayOnlineSendPackagePm.UrlType.UnknownUrl -> {
                }
            }
        }

        // The script string from the model is passed to loadUrl unchanged.
        bindAction(presentationModel.javascriptCommand) { js ->
            binding.webView.loadUrl(js)
        }

        bindAction(presentationModel.finishCommand) {
            // Replaces the default OK result set in onCreate with the model's code and intent
            // before closing.
            setResult(it.resultCode, it.data)
            finish()
        }

        bindState(presentationModel.titleState) {
            binding.toolbar.title = it
        }

        // Shows one informational snackbar for each emitted message type, and NO_MESSAGE shows
        // nothing.
        bindAction(presentationModel.messageCommand3) {
            when (it) {
                PayOnlineSendPackagePm.MessageType.CANCEL_PAY_SUGGESTION -> {
                    Snackbar.makeWithResource(
                        binding.root,
                        R.string.pay_cancel_suggest,
                        Snackbar.Style.DEFAULT
                    )
                        .setIconRes(R.drawable.ic24_sign_info_default)
                        .show()
                }
                PayOnlineSendPackagePm.MessageType.BINDING_PAY_CARD_DESCRIPTION -> {
                    Snackbar.makeWithResource(
                        binding.root,
                        R.string.binding_pay_card_description,
                        Snackbar.Style.DEFAULT
                    )
                        .setIconRes(R.drawable.ic24_sign_info_default)
                        .show()
                }
                PayOnlineSendPackagePm.MessageType.NO_MESSAGE -> {
                }
            }
        }

        // Every callback below reports its URL to urlAction. One navigation can therefore deliver
        // the same URL several times, for example from shouldOverrideUrlLoading, onPageStarted and
        // onPageFinished, and the model receives each copy.
        binding.webView.webViewClient = object : WebViewClient() {
            // This also sees sub-resource requests, so script, image and similar URLs reach
            // urlAction too, and WebView calls it off the UI thread. Returning the super result
            // intercepts nothing, and the WebView loads the resource normally.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                request?.let {
                    presentationModel.urlAction.consumer.accept(it.url.toString())
                }
                return super.shouldInterceptRequest(view, request)
            }

            // Returning the super result leaves the navigation to the WebView; the URL is only
            // observed.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.let {
                    presentationModel.urlAction.consumer.accept(it.url.toString())
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Progress is turned on before the URL is reported, and onPageFinished turns it off
            // again.
            override fun onPageStarted(view: WebView?, url: String, bitmap: Bitmap?) {
                presentationModel.reloadAction.consumer.accept(true)
                presentationModel.urlAction.consumer.accept(url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                presentationModel.reloadAction.consumer.accept(false)
                url?.let {
                    presentationModel.urlAction.consumer.accept(it)
                }
                super.onPageFinished(view, url)
            }
        }

        // Any touch on the page pings buttonsStateAction. Returning false lets the WebView still
        // handle the touch.
        binding.webView.setOnTouchListener { _, _ ->
            presentationModel.buttonsStateAction.consumer.accept(Unit)
            false
        }
    }

    /**
     * Starts PaymentCanceledService with the barcode that onCreate stored in this activity's
     * intent. Back calls it, and so does the cancel URL on PACKAGE and FOREIGN_PACKAGE screens.
     */
    private fun notifyPaymentCanceled() {
        val paymentCanceled = Intent(applicationContext, PaymentCanceledService::class.java)
        paymentCanceled.putExtra(EXTRA_BARCODE, intent.getStringExtra(EXTRA_BARCODE))
        startService(paymentCanceled)
    }

    companion object {

        private const val EXTRA_BARCODE = "extra_barcode"

        /**
         * Set to true in the result intent only when the failed URL type arrives.
         */
        private const val EXTRA_SHOW_ERROR = "EXTRA_SHOW_ERROR"

        private const val PAYMENT_DATA_TAG = "paymentData"

        private const val SCREEN_TYPE_TAG = "screenType"

        private const val MESSAGE_TYPE = "message_type"

        /**
         * Builds a launch intent from a tariff order, with messageType defaulting to NO_MESSAGE.
         * The conversion throws if the order has no paymentURL.
         */
        fun createIntent(
            context: Context,
            orderEntity: TariffOrder,
            screenType: ScreenType,
            messageType: PayOnlineSendPackagePm.MessageType = PayOnlineSendPackagePm.MessageType.NO_MESSAGE
        )  = Intent(context, PayOnlineSendPackageActivity::class.java)
            .putExtra(PAYMENT_DATA_TAG, toPaymentData(orderEntity))
            .putExtra(SCREEN_TYPE_TAG, screenType)
            .putExtra(MESSAGE_TYPE, messageType)

        /**
         * Card binding takes ready-made PaymentData from the caller and always uses the
         * BINDING_PAYMENT_CARD screen type.
         */
        fun createCardBindingIntent(
            context: Context,
            paymentCardBindingData: PaymentData,
            messageType: PayOnlineSendPackagePm.MessageType
        ) = Intent(context, PayOnlineSendPackageActivity::class.java)
            .putExtra(PAYMENT_DATA_TAG, paymentCardBindingData)
            .putExtra(SCREEN_TYPE_TAG, ScreenType.BINDING_PAYMENT_CARD)
            .putExtra(MESSAGE_TYPE, messageType)

        /**
         * Maps the order to PaymentData. The barcode becomes the id, the cancel, failed and
         * success URLs pass through as they are, and the !! assertion requires paymentURL to be
         * present.
         */
        private fun toPaymentData(
            paymentDto: TariffOrder,
        ): PaymentData {
            return PaymentData(
                id = paymentDto.barcode,
                cancelUrl = paymentDto.cancelURL,
                failedUrl = paymentDto.failedURL,
                paymentUrl = paymentDto.paymentURL!!,
                successUrl = paymentDto.successURL,
                isAttachedCardPay = paymentDto.oneClickStatus != null
            )
        }

    }

    /**
     * Travels in intent extras as a Serializable enum. PayFormCommonFunction.toScreenType produces
     * only POSTMAN_DELIVERY, HYPER_DELIVERY, HYPER_PARTNER_DELIVERY and ROVER from delivery types.
     */
    enum class ScreenType {
        PACKAGE,
        FOREIGN_PACKAGE,
        EZP,
        EZP_PENALTY,
        HYPER_DELIVERY,
        HYPER_PARTNER_DELIVERY,
        POSTMAN_DELIVERY,
        PICKING,
        OMS_PICKING,
        ROVER,
        BINDING_PAYMENT_CARD,
        SHELF_LIFE
    }
}
