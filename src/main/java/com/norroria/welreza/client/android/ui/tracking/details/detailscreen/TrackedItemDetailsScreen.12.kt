package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.content.Context
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentTrackedItemDetailsNewBinding
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryStatusUtils
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.OnPickSBPBankListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.ti.CommonPaymentStatus
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter

internal class TrackedItemDetailsScreen : Screen<TrackedItemDetailsPm, FragmentTrackedItemDetailsNewBinding>(),
    MenuTrackedItemDetails,
    AppEvaluateDialog.AppEvaluateDialogListener,
    GlideImageLoader.GlideImageLoaderListener,
    OnSelectPaymentMethodListener,
    OnPickSBPBankListener,
    BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener {

    private val locationTitleRes = R.string.ym_location_ti_details

    private lateinit var adsDependenciesLazy: Lazy<*>
    private lateinit var adapterViewModel: Lazy<*>
    private lateinit var adapterLazy: Lazy<*>
    private lateinit var detailsViewModelLazy: Lazy<*>
    private var adapter: SingleAdapter? = null
    private lateinit var deliveryLazy: Lazy<*>
    private lateinit var ezpLazy2: Lazy<*>
    private lateinit var storageTimeAdapter: SingleAdapter
    private lateinit var connectPepAdapter: SingleAdapter
    private lateinit var pochtomatDeliveryAdapter: SingleAdapter
    private lateinit var penaltyAdapter: SingleAdapter
    private lateinit var courierAdapter: SingleAdapter
    private lateinit var ratingAdapter: SingleAdapter
    private lateinit var ezpStatusAdapter: SingleAdapter
    private lateinit var euvAdapter: SingleAdapter
    private lateinit var ezpStatusAdapter2: SingleAdapter
    private lateinit var deadlineAdapter: SingleAdapter
    private lateinit var barcodeAdapter: SingleAdapter
    private lateinit var parcelCheckAdapter: SingleAdapter
    private lateinit var canceledDeliveryAdapter: SingleAdapter

    /**
     * Визуальное представление онлайн оплаты при доставке
     */
    class OnlinePayToDeliveryVmCommonAdapter(
        private val context: Context,
        /**
         * Вид оплаты
         */
        private val paymentKindType: DeliveryPaymentKindType?,
        /**
         * Ссылка на оплату
         */
        private val paymentKindName: String?,
        /**
         * Статус оплаты при доставке по коммону
         */
        private val paymentStatus: CommonPaymentStatus?,
        /**
         * Сумма платежа
         */
        private val amount: Double?,
        private val hasOverride: Boolean,
        private val iconRes: Int,
        /**
         * Стейт оплаты после проведения платежа
         */
        private val paymentCallback: PaymentCallback,
        /**
         * Тип доставки, для обработки в зависимости от вида
         */
        private val deliveryType: DeliveryType,
        private val hasCourierFee: Boolean = false
    ) {
        /**
         * Состояние экрана.
         */
        lateinit var state: BaseDeliveryStatusView.State
        private var title: String? = null
        private var subtitle: String? = null
        private var description: CharSequence? = null
        private var iconRes2: Int? = null
        private var amountRes: Int? = null
        private var amountLabel: String? = null
        private var amountValue: String? = null
        private var isButtonVisible: Boolean
        private var isButtonEnabled: Boolean
        private var isAmountHidden: Boolean
        private var isIconVisible: Boolean

        /**
         * A blank paymentKindName counts as having no payment URL.
         */
        private val hasPaymentUrl = !paymentKindName.isNullOrBlank()
        /**
         * A pending callback matters only when there is a URL to pay through.
         */
        private val isCallbackUnknown = hasPaymentUrl && paymentCallback == PaymentCallback.UNKNOWN
        /**
         * && binds tighter than ||, so this is true with an override, or when a payment URL
         * exists, the callback is UNKNOWN and the kind is not QR_PAYMENT. It feeds isCanCanceled
         * in toViewModel.
         */
        private val isButtonEnabled2 = hasOverride ||
                isCallbackUnknown &&
                paymentKindType != DeliveryPaymentKindType.QR_PAYMENT
        /**
         * A courier fee with no URL still means payment is required.
         */
        private val isCashOnlyPending = hasCourierFee && !hasPaymentUrl

        val isActionable: Boolean
        val isPaymentRequired: Boolean
        /**
         * Признак того, что оплата при доставке онлайн
         * прошла успешно
         */
        val isPaidStatus: Boolean
        /**
         * Отсутствие статуса оплаты
         */
        val hasNoPaymentStatus: Boolean

        private fun describeDebug(
            adapter: OnlinePayToDeliveryVmCommonAdapter,
        ): String {

            return "payment debug, " + "paymentCallback: ${adapter.paymentCallback}, paymentURL: ${adapter.paymentKindName}"
        }

        init {
            // Reads as (IN_PROGRESS and callback not pending on a URL) or
            // (HYPER_PARTNER/OMS_POSTMAN, NEED_PAYMENT, no courier fee and paymentKindName exactly
            // null). A blank but non-null name fails this test even though hasPaymentUrl treats it
            // as no URL.
            isActionable = paymentStatus == CommonPaymentStatus.IN_PROGRESS && !isCallbackUnknown ||
                (deliveryType == DeliveryType.HYPER_PARTNER ||
                        deliveryType == DeliveryType.OMS_POSTMAN) &&
                paymentStatus == CommonPaymentStatus.NEED_PAYMENT && paymentKindName == null && !hasCourierFee
            isPaymentRequired =
                paymentStatus == CommonPaymentStatus.NEED_PAYMENT ||
                        isCallbackUnknown ||
                        isCashOnlyPending

            // A null status with a courier fee is not treated as missing status.
            hasNoPaymentStatus = paymentStatus == null && !hasCourierFee

            // Either the server status or a successful local callback marks the payment as done.
            isPaidStatus = paymentStatus == CommonPaymentStatus.PAYED ||
                    paymentCallback == PaymentCallback.SUCCESS
            // All view flags start hidden and are filled in only by beginPayment.
            isButtonEnabled = false
            isButtonVisible = false
            isAmountHidden = false
            isIconVisible = false
            // Writes the callback and payment URL to the log on every construction.
            Logger.m { describeDebug(adapter = this) }
        }

        /**
         * Инициализация состояния перед проведением платежа
         */
        fun beginPayment() {
            // toViewModel reads the lateinit state, so beginPayment or processPayment must run
            // first, otherwise the read throws.
            state = BaseDeliveryStatusView.State.PAYMENT_BEGIN

            val description = DeliveryStatusUtils.DeliveryDescriptionHelper.paymentDescription(isCallbackUnknown)
            title = context.getString(description.titleResId)
            this.description = context.getString(description.descriptionResId)
            // The description's color resource goes to subtitle2ColorRes.
            iconRes2 = description.descriptionColorResId
            val paymentData =
                DeliveryStatusUtils.DeliveryPaymentHelper.kindPaymentItem(
                    type = paymentKindType,
                    isUrlPayment = hasPaymentUrl,
                    isCallbackUnknown = isCallbackUnknown,
                    amount = amount,
                    hasPaymentExpirationInfo = isPaymentRequired,
                )
            amountRes = paymentData.paymentInfoIconResId
            this.amountLabel = paymentData.paymentInfoTitleResId?.let { context.getString(it) }
            // A null amount leaves amountValue null rather than a formatted zero.
            amountValue = paymentData.paymentInfoCostAmount?.run {
                formatCurrency(context.getString(R.string.currency))
            }
            // These fields don't carry their names' meaning: isButtonEnabled holds payment-button
            // visibility, isButtonVisible holds payment-info visibility and isAmountHidden holds
            // chooser visibility. toViewModel maps each back to the matching view flag, and shows
            // the agreement only with the button visible in PAYMENT_BEGIN.
            isButtonEnabled = paymentData.isPaymentButtonVisible()
            isButtonVisible = paymentData.isPaymentInfoVisible()
            isAmountHidden = paymentData.isChooserPaymentMethodVisible()
            // The when covers every kind plus null, so a new DeliveryPaymentKindType must be added
            // here. PB kinds never show the end drawable, and the rest show it only when iconRes
            // is above 1.
            isIconVisible =
                when (paymentKindType) {
                    DeliveryPaymentKindType.QR_PAYMENT,
                    DeliveryPaymentKindType.SBP_SUBSCRIPTION,
                    DeliveryPaymentKindType.UNKNOWN,
                    null,
                        -> iconRes > 1

                    DeliveryPaymentKindType.PB_PAYMENT,
                    DeliveryPaymentKindType.PB_PAYMENT_ONE_CLICK,
                        -> false
                }
        }

        /**
         * Инициализация состояния во время проведения платежа
         */
        fun processPayment() {
            // Only state, title and description change here. Amount and visibility flags keep the
            // values from an earlier beginPayment, or stay false if it never ran.
            state = BaseDeliveryStatusView.State.PAYMENT_PROCESS

            val description =
                DeliveryStatusUtils.DeliveryDescriptionHelper
                    .paymentProcessDescription(
                        paymentCallback,
                        deliveryType = deliveryType
                    )
            title = context.getString(description.titleResId)
            this.description = context.getString(description.descriptionResId)
        }

        /**
         * The setters overwrite what beginPayment or processPayment set, so they only take effect
         * when called after them.
         */
        fun setDescription(description: CharSequence?) {
            this.description = description
        }

        fun setSubtitle(subtitle: String?) {
            this.subtitle = subtitle
        }

        fun setTitle(title: String?) {
            this.title = title
        }

        /**
         * Преобразователь обновлений внутренних состояний
         * во view-представление
         */
        fun toViewModel(): DeliveryStatusViewModel =
            DeliveryStatusViewModel(
                state = state,
                isCanCanceled = isButtonEnabled2,
                deliveryType = deliveryType,
                titlePayload = title,
                subtitlePayload = subtitle,
                subtitle2Payload = description,
                subtitle2ColorRes = iconRes2,
                costIconRes = amountRes,
                costTitle = amountLabel,
                costAmount = amountValue,
                isPaymentInfoVisible = isButtonVisible,
                isPaymentButtonVisible = isButtonEnabled,
                isWaitPay = isCallbackUnknown,
                isPaymentMethodVisible = isAmountHidden,
                isPaymentMethodEndDrawableVisible = isIconVisible,
                isAgreementVisible = isButtonEnabled && state == BaseDeliveryStatusView.State.PAYMENT_BEGIN
            )
    }
}
