/*
 * Turns a tracked item's formless data and optional payment info into a MakingParcelViewModel of
 * styled texts, an icon, colour and string resource ids, and an optional delivery-status model.
 * mapToViewModel picks the formless builder when payment info is absent and the payment builder
 * otherwise, handing the payment builder a delivery-status model built from the delivery
 * arguments. Both builders share the helpers for amount formatting, info text, bonus title and
 * instruction title. The companion's status lookups choose the icon, title and subtext ids. Every
 * styled string is made by SpanUtils against the held activity, with text read from the held
 * Resources, and the mapper keeps no per-call state.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentActivity
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView.State
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.shared.viewmodel.CurrencyFormatter
import java.math.BigDecimal
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.LocaleUtils
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.android.utils.text.SpanUtils
import ru.welreza.entities.ti.CommonPaymentInfo
import ru.welreza.entities.ti.CommonPaymentInfo.PaymentSystem
import ru.welreza.entities.ti.CommonPaymentStatus
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TrackedItemFormlessInfo

/**
 * Scoped per activity because it holds that activity as the context for every span it creates.
 */
@PerActivity
class MakingParcelViewModelMapper(
    private val mActivity: FragmentActivity,
    private val mResources: Resources,
    private val mCurrencyFormatter: CurrencyFormatter
) {

    /**
     * Only commonPaymentInfo decides the branch. The delivery-status model is built before the
     * payment builder runs, and it stays null unless both deliveryStatus and deliveryType are
     * non-null.
     */
    fun mapToViewModel(
        showPaymentInfo: Boolean,
        formlessInfo: TrackedItemFormlessInfo,
        commonPaymentInfo: CommonPaymentInfo?,
        deliveryStatus: DeliveryStatus?,
        hasCourier: Boolean,
        canBeCanceled: Boolean,
        deliveryType: DeliveryType?,
        executorPhone: String?,
        canRecipientPayChange: String?,
        bannerType: BannerType?,
        hidePaymentInfo: Boolean,
    ): MakingParcelViewModel {

        // In this branch deliveryStatus, deliveryType, hasCourier, canBeCanceled, executorPhone,
        // canRecipientPayChange and bannerType are all ignored.
        return if (commonPaymentInfo == null) {
            buildFormlessViewModel(
                showPaymentInfo,
                formlessInfo,
                hidePaymentInfo,
            )
        } else {
            buildPaymentViewModel(
                showPaymentInfo,
                formlessInfo,
                commonPaymentInfo,
                hidePaymentInfo,
                buildDeliveryStatusViewModel(
                    deliveryStatus,
                    deliveryType,
                    hasCourier,
                    canBeCanceled,
                    executorPhone,
                    canRecipientPayChange,
                ),
                bannerType
            )
        }
    }

    /**
     * Builds the screen for an item with no payment info, so it offers nothing to pay or cancel
     * and has no bonus amount or delivery-status model.
     */
    private fun buildFormlessViewModel(
        showPaymentInfo: Boolean,
        formlessInfo: TrackedItemFormlessInfo,
        hidePaymentInfo: Boolean,
    ): MakingParcelViewModel {
        // The full value is shown as the amount; a null value yields an empty, unstyled text.
        val invoiceSumSpannable = formatAmount(
            formlessInfo.value,
            R.style.TextAppearance_HeadlineMedium_Carbon
        )

        val pay = mResources.getString(R.string.making_parcel_pay)
        val invoiceTitleSpannable = SpanUtils.createAppearanceSpan(
            mActivity,
            pay,
            R.style.TextAppearance_BodyRegular_Carbon
        )

        // The status is fixed to UNKNOWN. With getSubtextResId's defaults this yields the offline
        // subtext, and buildBonusText picks the not-yet-paid bonus title because the status is not
        // PAYED.
        val payOnlineStatus = CommonPaymentStatus.UNKNOWN

        val subtextResId = getSubtextResId(payOnlineStatus)
        val subtokenCase = if (subtextResId != null) {
            mResources.getString(subtextResId)
        } else ""
        val invoiceSubtextSpannable = SpanUtils.createAppearanceSpan(
            mActivity,
            subtokenCase ?: "",
            R.style.TextAppearance_CaptionRegular_Stone
        )

        // Only showPaymentInfo matters here: true gives the formless not-paid text and false gives
        // an empty text.
        val infoSpannable = buildInfoText(
            type = Companion.InfoTextType.FORMLESS,
            showPaymentInfo = showPaymentInfo,
            isCanceled = false,
            isCreator = null
        )

        val instructionText = buildInstructionText()
        // Uses the same post-office icon that getIconResId returns for REFUNDED.
        val payStatusImageRes = R.drawable.ic24_map_postoffice_inscreen

        val bonusTextSpannable = buildBonusText(payOnlineStatus)

        // payOnlineDetailInfo and bannerType are not passed here, so the constructor's defaults
        // apply to them.
        return MakingParcelViewModel(
            amount = invoiceSumSpannable,
            text = invoiceTitleSpannable,
            subtext = invoiceSubtextSpannable,
            infoText = infoSpannable,
            titleText = instructionText,
            drawable = payStatusImageRes,
            drawableTint = R.color.grayscale_carbon,
            isNeedPayment = false,
            isNeedPaymentInfo = !hidePaymentInfo,
            detailsText = R.string.making_parcel_extend_info,
            detailsUrl = null,
            detailsTitleRes = R.string.more_details,
            cancelPaymentButtonTextRes = null,
            cancelDialogTitleRes = R.string.making_parcel_cancel_payment_dialog_title,
            cancelDialogMessageRes = R.string.making_parcel_cancel_payment_dialog_message,
            cancelDialogOkRes = R.string.cancel_pay,
            cancelDialogCancelRes = R.string.button_close_label,
            bonusTitle = bonusTextSpannable,
            bonusAmount = null,
            deliveryStatusVm = null
        )
    }

    /**
     * Builds the screen from real payment info. Status, payment system and the current user's
     * payer and creator flags select the amount, bonus, texts, icon and dialog resources.
     */
    private fun buildPaymentViewModel(
        showPaymentInfo: Boolean,
        formlessInfo: TrackedItemFormlessInfo,
        commonPaymentInfo: CommonPaymentInfo,
        hidePaymentInfo: Boolean,
        deliveryStatusInfo: DeliveryStatusViewModel?,
        bannerType: BannerType?
    ): MakingParcelViewModel {
        val isRecipientPay = commonPaymentInfo.currentUserPayer
        val isCreator = commonPaymentInfo.currentUserCreator
        // True only when the current user both pays and created the item; such a user is shown the
        // full value and never gets a derived bonus.
        val isRecipientPayCreator = isRecipientPay && isCreator

        val canPay = commonPaymentInfo.status == CommonPaymentStatus.NEED_PAYMENT

        // Uses the payment amount first. Otherwise a payer-creator sees the full value and
        // everyone else sees the promised cost, falling back to the value. For example, with no
        // amount, a value of 500, a promised cost of 400 and a user who is not the payer-creator,
        // the amount is 400.
        val invoiceSum = commonPaymentInfo.amount ?: if (isRecipientPayCreator) {
            formlessInfo.value
        } else {
            formlessInfo.promisedCost ?: formlessInfo.value
        }
        val invoiceSumSpannable =
            formatAmount(
                invoiceSum,
                R.style.TextAppearance_HeadlineMedium_Carbon
            )
        val fullCost = formlessInfo.value
        val promisedCost = formlessInfo.promisedCost
        // A promised cost counts only when it is strictly below the full cost; an equal or higher
        // one gives no derived bonus.
        val hasPromisedCost = promisedCost != null && promisedCost < fullCost

        /*  Бонус берётся из платёжной информации, иначе это разница
            между полной и обещанной стоимостью */
        val bonusAmount: BigDecimal? = commonPaymentInfo.bonusAmount
            ?: if (hasPromisedCost && !isRecipientPayCreator) {
                // With no bonus in the payment info, a value of 500 and a promised cost of 400
                // give a bonus of 100; a null value gives a null bonus.
                formlessInfo.value?.subtract(formlessInfo.promisedCost!!)
            } else null
        // The bonus is formatted as a plain number with formatNumber(1, 3) rather than the
        // currency formatter, and stays null when there is no bonus.
        val bonusAmountSpannable = bonusAmount?.let {
            SpanUtils.createAppearanceSpan(
                mActivity,
                bonusAmount.toDouble().formatNumber(1, 3),
                R.style.TextAppearance_BodyRegular_Carbon
            )
        }

        val isCanceledPay = commonPaymentInfo.status == CommonPaymentStatus.REFUNDED
        // The first matching branch wins, so the order matters. A promo payment that also carries
        // a bonus gets PAYONLINE_PROMO, and a REFUNDED payment with a bonus gets BONUS, which
        // buildInfoText then shows as cancelled because isCanceledPay is true.
        val infoTextType = when {
            commonPaymentInfo.isPromoSystem -> Companion.InfoTextType.PAYONLINE_PROMO
            commonPaymentInfo.isAlienPaySystem -> Companion.InfoTextType.RECIPIENT_PAY
            commonPaymentInfo.isSbpSubscriptionSystem -> Companion.InfoTextType.SBP_SUBSCRIPTION
            commonPaymentInfo.bonusAmount != null -> Companion.InfoTextType.BONUS
            commonPaymentInfo.status == CommonPaymentStatus.NEED_PAYMENT -> Companion.InfoTextType.PAYONLINE_NOT_PAID
            commonPaymentInfo.status == CommonPaymentStatus.REFUNDED -> Companion.InfoTextType.PAY_IN_POST_OFFICE
            else -> Companion.InfoTextType.PAYONLINE
        }

        // A delivery-status model built by this mapper always has a state, so the info text is
        // empty whenever that model exists, even if showPaymentInfo is true.
        val invoiceInfoSpannable = buildInfoText(
            type = infoTextType,
            showPaymentInfo = showPaymentInfo && deliveryStatusInfo?.state == null,
            isCanceled = isCanceledPay,
            isCreator = isCreator
        )

        val payOnlineStatus = commonPaymentInfo.status
        val paySystem = commonPaymentInfo.paySystem
        // The icon depends on both the status and the payment system; see getIconResId.
        val payStatusImageRes = getIconResId(payOnlineStatus, paySystem)

        val pay = mResources.getString(getTitleResId(payOnlineStatus))
        val invoiceTitleSpannable = SpanUtils.createAppearanceSpan(
            mActivity,
            pay,
            R.style.TextAppearance_BodyRegular_Carbon
        )

        // isCreator is passed so that a paid ALIEN_PAY payment can show the creator-specific
        // subtext.
        val subtextResId = getSubtextResId(payOnlineStatus, paySystem, isCreator)
        val subtokenCase = if (subtextResId != null) {
            mResources.getString(subtextResId)
        } else ""
        val invoiceSubtextSpannable = SpanUtils.createAppearanceSpan(
            mActivity,
            subtokenCase,
            R.style.TextAppearance_CaptionRegular_Stone
        )

        val instructionText = buildInstructionText()

        // Promo payments swap the details text for a details link, use promo cancel-dialog texts
        // and drop the dialog buttons. SBP subscriptions get no icon tint and their own
        // cancel-button text. isNeedPayment is true only for NEED_PAYMENT.
        return MakingParcelViewModel(
            amount = invoiceSumSpannable,
            text = invoiceTitleSpannable,
            subtext = invoiceSubtextSpannable,
            infoText = invoiceInfoSpannable,
            titleText = instructionText,
            drawable = payStatusImageRes,
            drawableTint =
            if (commonPaymentInfo.isSbpSubscriptionSystem) null else R.color.grayscale_carbon,
            isNeedPayment = canPay,
            isNeedPaymentInfo = !hidePaymentInfo,
            detailsText =
            if (commonPaymentInfo.isPromoSystem) null else R.string.making_parcel_extend_info_pay_online,
            detailsUrl =
            if (commonPaymentInfo.isPromoSystem) "https://docs.example/documents/promo-action-rules.pdf" else null,
            detailsTitleRes =
            if (commonPaymentInfo.isPromoSystem) R.string.rules_of_the_action else R.string.more_details,
            cancelPaymentButtonTextRes =
            if (commonPaymentInfo.isSbpSubscriptionSystem) R.string.cancel_sbp_subscription_pay else R.string.cancel_pay_card,
            cancelDialogTitleRes =
            if (commonPaymentInfo.isPromoSystem) R.string.making_parcel_cancel_payment_dialog_title_promo
            else R.string.making_parcel_cancel_payment_dialog_title,
            cancelDialogMessageRes =
            if (commonPaymentInfo.isPromoSystem) R.string.making_parcel_cancel_payment_dialog_message_promo
            else if (commonPaymentInfo.isAlienPaySystem) R.string.making_parcel_cancel_alien_payment_dialog_message
            else R.string.making_parcel_cancel_payment_dialog_message,
            cancelDialogOkRes =
            if (commonPaymentInfo.isPromoSystem) null else R.string.cancel_pay,
            cancelDialogCancelRes =
            if (commonPaymentInfo.isPromoSystem) null else R.string.button_close_label,
            bonusTitle = buildBonusText(commonPaymentInfo.status),
            bonusAmount = bonusAmountSpannable,
            deliveryStatusVm = deliveryStatusInfo,
            payOnlineDetailInfo = commonPaymentInfo,
            bannerType = bannerType
        )
    }

    /**
     * Maps the info type to a string resource and styles it. It returns an empty SpannableString
     * when showPaymentInfo is false or no resource is chosen. The when covers every InfoTextType,
     * so adding a constant forces a new branch here.
     */
    private fun buildInfoText(
        type: Companion.InfoTextType,
        showPaymentInfo: Boolean,
        isCanceled: Boolean?,
        isCreator: Boolean?
    ): Spannable {
        val resId = if (showPaymentInfo) {
            when (type) {
                Companion.InfoTextType.PAYONLINE_NOT_PAID -> R.string.making_parcel_information_not_paid

                Companion.InfoTextType.FORMLESS -> R.string.making_parcel_information_not_paid_formless

                Companion.InfoTextType.PAY_IN_POST_OFFICE -> R.string.making_parcel_information_in_office

                // PAYONLINE and BONUS share the paid text, switching to the cancelled-payment text
                // only when isCanceled is exactly true.
                Companion.InfoTextType.PAYONLINE,
                Companion.InfoTextType.BONUS -> if (isCanceled == true) {
                    R.string.making_parcel_information_for_canceled_pay
                } else {
                    R.string.making_parcel_information_paid
                }

                Companion.InfoTextType.PAYONLINE_PROMO -> R.string.making_parcel_information_pay_promo

                // Both callers here pass a non-null isCanceled, so the null branch, which gives an
                // empty text, is reached only if a caller passes null.
                Companion.InfoTextType.RECIPIENT_PAY -> when (isCanceled) {
                    true -> R.string.making_parcel_information_for_canceled_pay
                    false -> if (isCreator == true) {
                        R.string.making_parcel_information_not_paid_by_recipient_for_creator
                    } else {
                        R.string.making_parcel_information_not_paid
                    }

                    null -> null
                }

                Companion.InfoTextType.SBP_SUBSCRIPTION -> if (isCanceled == true) {
                    R.string.sbp_subscription_pay_cancelled_information
                } else {
                    R.string.sbp_subscription_paid_information
                }
            }
        } else {
            null
        }
        val infoText = resId?.let { mResources.getString(resId) }
        return infoText?.let {
            SpanUtils.createAppearanceSpan(
                mActivity, infoText, R.style.TextAppearance_CaptionRegular_Carbon
            )
        } ?: SpannableString("")
    }

    /**
     * A null amount returns a plain empty string without a span; any other amount goes through the
     * currency formatter before styling.
     */
    private fun formatAmount(amount: BigDecimal?, @StyleRes appearance: Int): CharSequence {
        if (amount == null) return ""

        val formatted = mCurrencyFormatter.format(amount)
        return SpanUtils.createAppearanceSpan(mActivity, formatted, appearance)
    }

    /**
     * Only PAYED gives the already-paid bonus wording; every other status, including null, gives
     * the will-be-paid wording.
     */
    private fun buildBonusText(status: CommonPaymentStatus?): CharSequence {
        val bonusText: Int =
            if (status == CommonPaymentStatus.PAYED) R.string.tracking_invoice_payed_bonus
            else R.string.tracking_invoice_will_payed_bonus

        val bonusSpannable = SpanUtils.createAppearanceSpan(
            mActivity,
            mResources.getString(bonusText),
            R.style.TextAppearance_BodyRegular_Carbon
        )
        return bonusSpannable
    }

    /**
     * Returns null unless both status and delivery type are present. CREATED splits on hasCourier
     * between searching for a courier and payment begin, and any status without its own branch
     * maps to UNKNOWN.
     */
    private fun buildDeliveryStatusViewModel(
        status: DeliveryStatus?,
        deliveryType: DeliveryType?,
        hasCourier: Boolean,
        canBeCanceled: Boolean,
        executorPhone: String?,
        canRecipientPayChange: String?
    ): DeliveryStatusViewModel? {
        if (status != null && deliveryType != null) {
            val deliveryState: State = when (status) {
                DeliveryStatus.CREATED -> {
                    if (hasCourier) {
                        State.SEARCH_COURIER
                    } else {
                        State.PAYMENT_BEGIN
                    }
                }

                DeliveryStatus.IN_WORK -> State.COURIER_TO_PARCEL
                DeliveryStatus.TRANSIT -> State.COURIER_WITH_PARCEL
                DeliveryStatus.DELIVERED -> State.DONE
                else -> State.UNKNOWN
            }
            return DeliveryStatusViewModel(
                state = deliveryState,
                isCanCanceled = canBeCanceled,
                deliveryType = deliveryType,
                executorPhone = executorPhone,
                canRecipientPayChange = canRecipientPayChange
            )
        }
        return null
    }

    private fun buildInstructionText(): SpannableString {
        // Upper-casing uses a fixed Russian locale, so the result does not depend on the device
        // locale.
        val instructionTitle = mResources.getString(R.string.how_prepare_parcel_instruction)
        return SpanUtils.createAppearanceSpan(
            mActivity,
            instructionTitle.uppercase(LocaleUtils.getRussianLocale()),
            R.style.TextAppearance_SubheadOvertable_Plastique
        )
    }

    companion object {

        /**
         * Public lookup whose when covers every status and null. PROMO and SBP_SUBSCRIPTION keep
         * their own icons for both NEED_PAYMENT and PAYED, while other systems get separate to-pay
         * and paid icons.
         */
        @DrawableRes
        fun getIconResId(
            payOnlineStatus: CommonPaymentStatus?,
            paySystem: CommonPaymentInfo.PaymentSystem?
        ) =
            when (payOnlineStatus) {
                CommonPaymentStatus.NEED_PAYMENT -> when (paySystem) {
                    PaymentSystem.PROMO -> R.drawable.ic24_commerce_coupon
                    PaymentSystem.SBP_SUBSCRIPTION -> R.drawable.ic24_logo_sbp
                    else -> R.drawable.ic24_finance_payment_to
                }

                CommonPaymentStatus.PAYED -> when (paySystem) {
                    PaymentSystem.PROMO -> R.drawable.ic24_commerce_coupon
                    PaymentSystem.SBP_SUBSCRIPTION -> R.drawable.ic24_logo_sbp
                    else -> R.drawable.ic24_deprecated_total_amount
                }

                CommonPaymentStatus.REFUNDED ->
                    R.drawable.ic24_map_postoffice_inscreen

                CommonPaymentStatus.IN_PROGRESS,
                CommonPaymentStatus.UNKNOWN,
                null -> R.drawable.ic24_time_waiting

                // A DAMAGE status is treated like an unknown one here and in getTitleResId,
                // matching getSubtextResId.
                CommonPaymentStatus.DAMAGE -> R.drawable.ic24_time_waiting
            }

        /**
         * Title lookup: IN_PROGRESS, UNKNOWN, DAMAGE and null all share the waiting title, and
         * REFUNDED reuses the plain pay title that the formless screen also shows.
         */
        @StringRes
        fun getTitleResId(payOnlineStatus: CommonPaymentStatus?) =
            when (payOnlineStatus) {
                CommonPaymentStatus.NEED_PAYMENT -> R.string.making_parcel_wait_payment

                CommonPaymentStatus.PAYED -> R.string.amount_payable

                CommonPaymentStatus.REFUNDED ->
                    R.string.making_parcel_pay

                CommonPaymentStatus.IN_PROGRESS,
                CommonPaymentStatus.UNKNOWN,
                null -> R.string.making_parcel_wait

                CommonPaymentStatus.DAMAGE -> R.string.making_parcel_wait
            }

        /**
         * Logs its inputs at debug level, then picks the subtext. By default p is null and
         * isCreator is false, so the formless call with UNKNOWN gets the offline text. A null
         * result, for NEED_PAYMENT, IN_PROGRESS or PAYED with a non-promo, non-alien system, makes
         * callers show an empty subtext.
         */
        @StringRes
        fun getSubtextResId(c: CommonPaymentStatus?, p: PaymentSystem? = null, isCreator: Boolean = false): Int? {
            Logger.debug { describePayment(c, p, isCreator) }
            return when (c) {
                CommonPaymentStatus.NEED_PAYMENT -> null

                CommonPaymentStatus.PAYED -> when (p) {
                    PaymentSystem.PROMO -> R.string.tracking_invoice_payed_promo
                    PaymentSystem.ALIEN_PAY -> if (isCreator) R.string.tracking_invoice_payed_recipient
                    else R.string.tracking_invoice_payed_online

                    else -> null
                }

                CommonPaymentStatus.REFUNDED -> R.string.tracking_invoice_payed_offline

                CommonPaymentStatus.IN_PROGRESS -> null

                CommonPaymentStatus.UNKNOWN,
                CommonPaymentStatus.DAMAGE,
                null -> R.string.tracking_invoice_payed_offline
            }
        }

        /**
         * Builds the message for getSubtextResId's debug log from the status, payment system and
         * creator flag.
         */
        private fun describePayment(
            c: CommonPaymentStatus?,
            p: PaymentSystem?,
            isCreator: Boolean
        ): String {
            return "getSubtextForPayment: $c, paySystem: $p, isCreator: $isCreator"
        }

        /**
         * Selects the info text in buildInfoText. FORMLESS is used only by the formless builder,
         * and every other constant is chosen by the ordered when in the payment builder.
         */
        enum class InfoTextType {
            /** Без платёжной информации, без возможности оплатить онлайн  */
            FORMLESS,

            /** Не оплачено  */
            PAYONLINE_NOT_PAID,

            /** Объект был оплачен онлайн  */
            PAYONLINE,

            /**
             * Объект был оплачен онлайн промо-кодом
             */
            PAYONLINE_PROMO,

            /**
             * Объект был оплачен онлайн с начисленным бонусом
             */
            BONUS,

            /** Оплата переводом другого пользователя.  */
            RECIPIENT_PAY,

            /** Объект был оплачен в отделении почты  */
            PAY_IN_POST_OFFICE,

            /** СБП подписка  */
            SBP_SUBSCRIPTION

        }
    }
}
