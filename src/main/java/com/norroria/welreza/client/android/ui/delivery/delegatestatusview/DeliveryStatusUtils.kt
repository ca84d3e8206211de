/*
 * Turns the current state of a delivery into the status text and payment block shown for it. The
 * description helpers branch on delivery type, then payment type, then delivery status, and return
 * a DeliveryDescriptionItem made of resource ids. The payment helpers follow the same route to a
 * DeliveryPaymentItem: they start from a shared empty item or a kind-payment item, then overlay
 * the button and chooser values the caller supplies. For online payment, the CommonDeliveryInfo
 * checks on the PaymentCallback pick the branch while the delivery is still CREATED (or
 * PAYMENT_PROCESSING for partner deliveries). Combinations that are not handled throw through
 * error() or NullPointerException, and buildPaymentButton separately turns the selected payment
 * method and price into a button label and icon.
 */
package com.norroria.welreza.client.android.ui.delivery.delegatestatusview

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.extensions.nullIfConditionMet
import ru.welreza.android.utils.extensions.nullIfEmpty
import ru.welreza.android.utils.extensions.toCurrencyString
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.CommonDeliveryInfo
import ru.welreza.entities.ti.CurrentDelivery
import ru.welreza.entities.ti.CurrentPartnerDelivery
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.DeliveryType
import java.math.BigDecimal

/**
 * Holds no state; all behaviour lives in nested objects. Their extension functions are declared
 * inside objects, so a caller needs the object in scope (an import of the member or a with block)
 * before it can call, for example, delivery.omsDescription(...).
 */
internal object DeliveryStatusUtils {

    object ViewType

    /**
     * Builds the title and hint resource ids for the status block. Several delivery types and
     * statuses share doneDescription, shipmentsPrepareDescription and transitDescription, so
     * changing one of those changes the text for every path that reaches it.
     */
    object DeliveryDescriptionHelper {

        /**
         * Accepts only OMS_POSTMAN, and every other type throws IllegalStateException. The type
         * and payment-type whens have no else branch, so a new DeliveryType constant stops
         * compilation until it is routed here. ONLINE passes the callback on to
         * partnerPaymentDescription, while CASH drops it because cash deliveries have no payment
         * step.
         */
        fun CurrentPartnerDelivery.omsDescription(
            paymentCallback: PaymentCallback?,
            deliveryIntervalText: String
        ): DeliveryDescriptionItem {
            return when (type) {
                DeliveryType.COURIER,
                DeliveryType.HYPER,
                DeliveryType.POSTMAN_BY_PHONE,
                DeliveryType.POCHTOMAT,
                DeliveryType.AUTO,
                DeliveryType.PICKER,
                DeliveryType.OMS_PICKER,
                DeliveryType.HYPER_PARTNER,
                DeliveryType.ROVER,
                DeliveryType.POSTMAN,
                DeliveryType.UNKNOWN -> error("Unsupported oms delivery type $type")
                DeliveryType.OMS_POSTMAN -> {
                    when (paymentType) {
                        DeliveryPaymentType.ONLINE -> {
                            partnerPaymentDescription(this, paymentCallback, deliveryIntervalText)
                        }
                        DeliveryPaymentType.CASH -> {
                            partnerDescription(this, deliveryIntervalText)
                        }
                    }
                }
            }
        }

        /**
         * Handles three types: POSTMAN is split by payment type, while COURIER and HYPER are
         * chosen by status alone and their payment type is never read. COURIER receives only the
         * interval text and HYPER receives only the callback, so HYPER items never carry a
         * delivery period.
         */
        fun CurrentDelivery.ussdDescription(
            callback: PaymentCallback?,
            deliveryIntervalText: String
        ): DeliveryDescriptionItem {
            return when (type) {
                DeliveryType.POSTMAN -> {
                    when (paymentType) {
                        DeliveryPaymentType.ONLINE -> {
                            postmanOnlineDescription(this, callback, deliveryIntervalText)
                        }
                        DeliveryPaymentType.CASH -> {
                            postmanCashDescription(this, deliveryIntervalText)
                        }
                    }
                }
                DeliveryType.POSTMAN_BY_PHONE,
                DeliveryType.POCHTOMAT,
                DeliveryType.OMS_POSTMAN,
                DeliveryType.AUTO,
                DeliveryType.PICKER,
                DeliveryType.OMS_PICKER,
                DeliveryType.HYPER_PARTNER,
                DeliveryType.ROVER,
                DeliveryType.UNKNOWN ->
                    error("Unsupported USSD delivery type: $type")
                DeliveryType.COURIER -> {
                    courierDescription(this, deliveryIntervalText)
                }
                DeliveryType.HYPER -> {
                    hyperDescription(this, callback)
                }
            }
        }

        /**
         * For CREATED and PAYMENT_PROCESSING the callback checks run in a fixed order. Pending or
         * no payment status comes first, so a delivery that also satisfies needsPayment still
         * shows the processing text. After that come needsPayment, then isPaid, and if none of
         * them holds the method throws. Later statuses ignore the callback entirely, and IN_WORK,
         * EXECUTOR_TO_OPS, RETURN_TO_OPS, CANCELED, ARRIVED_AT_DELIVERY_PLACE and UNKNOWN throw.
         */
        private fun partnerPaymentDescription(
            deliveryInfo: CurrentPartnerDelivery,
            paymentCallback: PaymentCallback?,
            deliveryIntervalText: String
        ): DeliveryDescriptionItem {
            return when (deliveryInfo.deliveryStatus) {
                CurrentPartnerDeliveryStatus.CREATED,
                CurrentPartnerDeliveryStatus.PAYMENT_PROCESSING -> with(CommonDeliveryInfo) {
                    // both checks are always evaluated
                    if (deliveryInfo.isPaymentPending(paymentCallback) or deliveryInfo.hasNoPaymentStatus()) {
                        // Passes the delivery type along so paymentProcessDescription can choose
                        // the retry hint when the type is HYPER_PARTNER and the callback is
                        // FAILED.
                        paymentProcessDescription(paymentCallback, deliveryInfo.type)
                    } else if (deliveryInfo.needsPayment(paymentCallback)) {
                        // The isUnknownCallback result becomes isWaitingPayment. True selects the
                        // wait-pay hint and changes what the colour field receives.
                        paymentDescription(
                            deliveryInfo.isUnknownCallback(paymentCallback)
                        )
                    } else if (deliveryInfo.isPaid(paymentCallback)) {
                        // Once payment is confirmed, the partner delivery shows the same preparing
                        // text and interval as a delivery that is searching for an executor.
                        shipmentsPrepareDescription(deliveryIntervalText)
                    } else {
                        error("Unexpected behaviour in ${deliveryInfo.deliveryStatus} for ${deliveryInfo.type} delivery")
                    }
                }
                CurrentPartnerDeliveryStatus.SEARCH_EXECUTOR -> {
                    shipmentsPrepareDescription(deliveryIntervalText)
                }
                CurrentPartnerDeliveryStatus.TRANSFERRED_TO_EXECUTOR -> {
                    transitDescription(deliveryIntervalText)
                }
                CurrentPartnerDeliveryStatus.FINISHED -> {
                    doneDescription()
                }
                CurrentPartnerDeliveryStatus.IN_WORK,
                CurrentPartnerDeliveryStatus.EXECUTOR_TO_OPS,
                CurrentPartnerDeliveryStatus.RETURN_TO_OPS,
                CurrentPartnerDeliveryStatus.CANCELED,
                CurrentPartnerDeliveryStatus.ARRIVED_AT_DELIVERY_PLACE,
                CurrentPartnerDeliveryStatus.UNKNOWN ->
                    error("Unsupported delivery status: ${deliveryInfo.deliveryStatus}")
            }
        }

        /**
         * Cash path for partner deliveries, with no callback checks. CREATED is shown the same way
         * as SEARCH_EXECUTOR. PAYMENT_PROCESSING throws here, whereas the online path accepts it.
         */
        private fun partnerDescription(
            deliveryInfo: CurrentPartnerDelivery,
            deliveryIntervalText: String
        ): DeliveryDescriptionItem {
            return when (deliveryInfo.deliveryStatus) {
                CurrentPartnerDeliveryStatus.CREATED,
                CurrentPartnerDeliveryStatus.SEARCH_EXECUTOR -> {
                    shipmentsPrepareDescription(deliveryIntervalText)
                }
                CurrentPartnerDeliveryStatus.TRANSFERRED_TO_EXECUTOR -> {
                    transitDescription(deliveryIntervalText)
                }
                CurrentPartnerDeliveryStatus.FINISHED -> {
                    doneDescription()
                }
                CurrentPartnerDeliveryStatus.PAYMENT_PROCESSING,
                CurrentPartnerDeliveryStatus.IN_WORK,
                CurrentPartnerDeliveryStatus.EXECUTOR_TO_OPS,
                CurrentPartnerDeliveryStatus.RETURN_TO_OPS,
                CurrentPartnerDeliveryStatus.CANCELED,
                CurrentPartnerDeliveryStatus.ARRIVED_AT_DELIVERY_PLACE,
                CurrentPartnerDeliveryStatus.UNKNOWN ->
                    error("Unsupported delivery status: ${deliveryInfo.deliveryStatus}")
            }
        }

        /**
         * Only CREATED consults the payment callback, using the same ordered checks as the partner
         * online path. A null status is listed with the unsupported statuses, so a missing status
         * throws IllegalStateException through error() rather than failing on a null dereference.
         */
        private fun postmanOnlineDescription(
            deliveryInfo: CurrentDelivery,
            paymentCallback: PaymentCallback?,
            deliveryIntervalText: String
        ): DeliveryDescriptionItem {
            return when (deliveryInfo.deliveryStatus) {
                null,
                DeliveryStatus.IN_WORK,
                DeliveryStatus.DELIVERED,
                DeliveryStatus.WAIT_FOR_USER,
                DeliveryStatus.EXTRACTING,
                DeliveryStatus.RETURN_TO_OPS,
                DeliveryStatus.UNKNOWN ->
                    error("Unsupported delivery status: ${deliveryInfo.deliveryStatus}")
                DeliveryStatus.CREATED -> with(CommonDeliveryInfo) {
                    // both checks are always evaluated
                    if (deliveryInfo.isPaymentPending(paymentCallback) or deliveryInfo.hasNoPaymentStatus()) {
                        paymentProcessDescription(paymentCallback, deliveryInfo.type)
                    } else if (deliveryInfo.needsPayment(paymentCallback)) {
                        paymentDescription(
                            deliveryInfo.isUnknownCallback(paymentCallback)
                        )
                    } else if (deliveryInfo.isPaid(paymentCallback)) {
                        shipmentsPrepareDescription(deliveryIntervalText)
                    } else {
                        error("Unexpected behaviour in ${deliveryInfo.deliveryStatus} for ${deliveryInfo.type} delivery")
                    }
                }
                DeliveryStatus.TRANSIT -> {
                    transitDescription(deliveryIntervalText)
                }
                DeliveryStatus.FINISHED -> {
                    doneDescription()
                }
            }
        }

        /**
         * Unlike the online variant, CREATED goes straight to the preparing text with no payment
         * step, because cash needs no callback. Null and the other unhandled statuses throw.
         */
        private fun postmanCashDescription(
            deliveryInfo: CurrentDelivery,
            deliveryIntervalText: String
        ): DeliveryDescriptionItem {
            return when (deliveryInfo.deliveryStatus) {
                null,
                DeliveryStatus.IN_WORK,
                DeliveryStatus.DELIVERED,
                DeliveryStatus.WAIT_FOR_USER,
                DeliveryStatus.EXTRACTING,
                DeliveryStatus.RETURN_TO_OPS,
                DeliveryStatus.UNKNOWN ->
                    error("Unsupported delivery status: ${deliveryInfo.deliveryStatus}")
                DeliveryStatus.CREATED -> {
                    shipmentsPrepareDescription(deliveryIntervalText)
                }
                DeliveryStatus.TRANSIT -> {
                    transitDescription(deliveryIntervalText)
                }
                DeliveryStatus.FINISHED -> {
                    doneDescription()
                }
            }
        }

        /**
         * IN_WORK is grouped with CREATED, so a courier delivery keeps showing the preparing text
         * until it reaches TRANSIT. A null status throws like any other unhandled value.
         */
        private fun courierDescription(
            deliveryInfo: CurrentDelivery,
            deliveryIntervalText: String
        ): DeliveryDescriptionItem {
            return when (deliveryInfo.deliveryStatus) {
                null,
                DeliveryStatus.DELIVERED,
                DeliveryStatus.WAIT_FOR_USER,
                DeliveryStatus.EXTRACTING,
                DeliveryStatus.RETURN_TO_OPS,
                DeliveryStatus.UNKNOWN ->
                    error("Unsupported delivery status: ${deliveryInfo.deliveryStatus}")
                DeliveryStatus.CREATED,
                DeliveryStatus.IN_WORK -> {
                    shipmentsPrepareDescription(deliveryIntervalText)
                }
                DeliveryStatus.TRANSIT -> {
                    transitDescription(deliveryIntervalText)
                }
                DeliveryStatus.FINISHED -> {
                    doneDescription()
                }
            }
        }

        /**
         * Uses its own strings: once payment is confirmed at CREATED it shows the courier-search
         * title instead of the shared preparing text, and IN_WORK and TRANSIT have dedicated
         * texts. No interval text is available here, so no branch fills a delivery period.
         */
        private fun hyperDescription(
            deliveryInfo: CurrentDelivery,
            callback: PaymentCallback?
        ): DeliveryDescriptionItem {
            return when (deliveryInfo.deliveryStatus) {
                null,
                DeliveryStatus.DELIVERED,
                DeliveryStatus.WAIT_FOR_USER,
                DeliveryStatus.EXTRACTING,
                DeliveryStatus.RETURN_TO_OPS,
                DeliveryStatus.UNKNOWN ->
                    error("Unsupported delivery status ${deliveryInfo.deliveryStatus}")
                DeliveryStatus.CREATED -> with(CommonDeliveryInfo) {
                    // both checks are always evaluated
                    if (deliveryInfo.isPaymentPending(callback) or deliveryInfo.hasNoPaymentStatus()) {
                        paymentProcessDescription(callback, deliveryInfo.type)
                    } else if (deliveryInfo.needsPayment(callback)) {
                        paymentDescription(deliveryInfo.isUnknownCallback(callback))
                    } else if (deliveryInfo.isPaid(callback)) {
                        // Reuses the shared preparing hint under the courier-search title; both
                        // arguments are positional.
                        DeliveryDescriptionItem(
                            R.string.picking_status_search_courier,
                            R.string.delivery_status_common_shipment_prepare_hint
                        )
                    } else {
                        error("Unexpected behaviour in CREATED for HYPER delivery")
                    }
                }
                DeliveryStatus.IN_WORK -> {
                    DeliveryDescriptionItem(
                        R.string.combined_delivery_hyper_partner_status_courier_to_ops,
                        R.string.combined_delivery_hyper_partner_status_courier_to_ops_hint
                    )
                }
                DeliveryStatus.TRANSIT -> {
                    // Uses four positional arguments: the third is left null and the fourth
                    // supplies an extra hint string, so this item shows no interval.
                    DeliveryDescriptionItem(
                        R.string.combined_delivery_hyper_partner_status_in_progress,
                        R.string.delivery_secondary_text,
                        null,
                        R.string.combined_delivery_hyper_courier_status_in_progress_hint
                    )
                }
                DeliveryStatus.FINISHED -> {
                    doneDescription()
                }
            }
        }

        /**
         * Every FINISHED status on every supported path ends here, whatever the payment type.
         */
        private fun doneDescription(): DeliveryDescriptionItem {
            return DeliveryDescriptionItem(
                titleResId = R.string.consolidated_delivery_status_done,
                descriptionResId = R.string.delivery_status_common_done_hint_2
            )
        }

        /**
         * The interval text goes through nullIfEmpty before it is stored as deliveryPeriod;
         * transitDescription treats it the same way.
         */
        private fun shipmentsPrepareDescription(deliveryIntervalText: String): DeliveryDescriptionItem {
            return DeliveryDescriptionItem(
                titleResId = R.string.consolidated_delivery_status_shipments_prepare,
                descriptionResId = R.string.delivery_secondary_text,
                deliveryPeriod = deliveryIntervalText.nullIfEmpty
            )
        }

        private fun transitDescription(deliveryIntervalText: String): DeliveryDescriptionItem {
            return DeliveryDescriptionItem(
                titleResId = R.string.delivery_status_common_transit,
                descriptionResId = R.string.delivery_secondary_text,
                deliveryPeriod = deliveryIntervalText.nullIfEmpty
            )
        }

        /**
         * Public so other code can build the same block. For example, isWaitingPayment = true
         * picks delivery_status_wait_pay, and the colour is the result of nullIfConditionMet with
         * the condition met. False picks the need-payment hint. The as Int? cast gives the colour
         * field its nullable Int type.
         */
        fun paymentDescription(isWaitingPayment: Boolean): DeliveryDescriptionItem {
            return DeliveryDescriptionItem(
                titleResId = R.string.delivery_status_common_need_payment,
                descriptionResId = if (isWaitingPayment) R.string.delivery_status_wait_pay else R.string.delivery_status_common_need_payment_hint,
                descriptionColorResId = R.color.common_cabernet.nullIfConditionMet {
                    isWaitingPayment
                } as Int?
            )
        }

        /**
         * Example: CANCEL gives the cancel title and cancel hint. FAILED with HYPER_PARTNER gives
         * the common title with the retry hint. FAILED with any other type, null, or any other
         * callback gives the common title and common hint. The title only ever checks for CANCEL.
         */
        fun paymentProcessDescription(
            callback: PaymentCallback?,
            deliveryType: DeliveryType
        ): DeliveryDescriptionItem {
            return DeliveryDescriptionItem(
                titleResId = if (callback == PaymentCallback.CANCEL)
                    R.string.delivery_status_cancel_payment_process else R.string.delivery_status_common_payment_process,
                descriptionResId = when (callback) {
                    PaymentCallback.CANCEL -> R.string.delivery_status_cancel_payment_process_hint
                    PaymentCallback.FAILED -> {
                        if (deliveryType == DeliveryType.HYPER_PARTNER) {
                            R.string.delivery_status_failed_payment_process_with_retry_hint
                        } else {
                            R.string.delivery_status_common_payment_process_hint
                        }
                    }
                    else ->
                        R.string.delivery_status_common_payment_process_hint
                }
            )
        }


    }

    /**
     * Builds the payment block. Statuses without a payment action return emptyItem instead of
     * throwing, so the payment area can be built for statuses that the description helpers reject.
     */
    object DeliveryPaymentHelper {

        /**
         * Shared base for every result that shows nothing. Its first positional argument is false,
         * whereas kindPaymentItem passes true. Variants are derived from it through copy with
         * named arguments.
         */
        private val emptyItem = DeliveryPaymentItem(
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null
        )

        /**
         * Only OMS_POSTMAN is accepted. The base item comes from the online or cash helper, then
         * the label, icon, tint and force-hide flag are overlaid. isChooserPaymentMethodEnabled
         * and selectedChooserPaymentMethod are not overlaid here, so they keep whatever the base
         * item carries, unlike in paymentItem.
         */
        fun CurrentPartnerDelivery.omsPaymentItem(
            paymentCallback: PaymentCallback?,
            paymentButtonLabel: String,
            paymentButtonIconResId: Int?,
            paymentButtonIconTintColorResId: Int?,
            isChooserPaymentMethodForceHide: Boolean
        ): DeliveryPaymentItem {
            val item = when (type) {
                DeliveryType.OMS_POSTMAN -> {
                    when (paymentType) {
                        DeliveryPaymentType.ONLINE -> partnerOnlineItem(this, paymentCallback)
                        DeliveryPaymentType.CASH -> partnerCashItem(this)
                    }.copy(
                        paymentButtonLabel = paymentButtonLabel,
                        paymentButtonIconResId = paymentButtonIconResId,
                        paymentButtonIconTintColorResId = paymentButtonIconTintColorResId,
                        isChooserPaymentMethodForceHide = isChooserPaymentMethodForceHide
                    )
                }
                DeliveryType.COURIER,
                DeliveryType.POSTMAN,
                DeliveryType.POSTMAN_BY_PHONE,
                DeliveryType.POCHTOMAT,
                DeliveryType.AUTO,
                DeliveryType.HYPER,
                DeliveryType.PICKER,
                DeliveryType.OMS_PICKER,
                DeliveryType.HYPER_PARTNER,
                DeliveryType.ROVER,
                DeliveryType.UNKNOWN ->
                    error("Unsupported OMS delivery type: $type")
            }

            return item
        }

        /**
         * Accepts POSTMAN, split by payment type, and HYPER. The copy applies to the result of the
         * whole when, so all six caller values replace the base item's values for every status,
         * including when the base is emptyItem. The parameter order differs from omsPaymentItem,
         * so named arguments at call sites avoid mix-ups.
         */
        fun CurrentDelivery.paymentItem(
            paymentCallback: PaymentCallback?,
            isChooserPaymentMethodEnabled: Boolean,
            isChooserPaymentMethodForceHide: Boolean,
            selectedChooserPaymentMethod: FullPaymentMethod?,
            paymentButtonLabel: String,
            paymentButtonIconResId: Int?,
            paymentButtonIconTintColorResId: Int?,
        ): DeliveryPaymentItem {
            val item = when (type) {
                DeliveryType.COURIER,
                DeliveryType.POSTMAN_BY_PHONE,
                DeliveryType.POCHTOMAT,
                DeliveryType.AUTO,
                DeliveryType.PICKER,
                DeliveryType.OMS_PICKER,
                DeliveryType.HYPER_PARTNER,
                DeliveryType.ROVER,
                DeliveryType.OMS_POSTMAN,
                DeliveryType.UNKNOWN ->
                    error("Unsupported USSD delivery type $type")
                DeliveryType.POSTMAN -> {
                    when (paymentType) {
                        DeliveryPaymentType.ONLINE -> postmanOnlineItem(this, paymentCallback)
                        DeliveryPaymentType.CASH -> postmanCashItem(this)
                    }
                }
                DeliveryType.HYPER -> {
                    hyperItem(this, paymentCallback)
                }
            }.copy(
                paymentButtonLabel = paymentButtonLabel,
                paymentButtonIconResId = paymentButtonIconResId,
                paymentButtonIconTintColorResId = paymentButtonIconTintColorResId,
                isChooserPaymentMethodEnabled = isChooserPaymentMethodEnabled,
                isChooserPaymentMethodForceHide = isChooserPaymentMethodForceHide,
                selectedChooserPaymentMethod = selectedChooserPaymentMethod
            )

            return item
        }

        /**
         * Derives two of its positional flags from whether the chooser is shown. Every caller in
         * this object passes isPaymentChooserShown = isUnknownCallback(...) and
         * isPaymentChooserVisible = true.
         */
        fun kindPaymentItem(
            paymentKindType: DeliveryPaymentKindType?,
            isAgreementVisible: Boolean,
            isPaymentChooserShown: Boolean,
            paymentAmount: Double?,
            isPaymentChooserVisible: Boolean
        ): DeliveryPaymentItem {
            return DeliveryPaymentItem(
                true,
                null,
                null,
                null,
                isAgreementVisible,
                if (!isPaymentChooserShown) {
                    // With the chooser not shown, this flag only records whether an amount exists:
                    // paymentAmount 150.0 gives true and null gives false.
                    paymentAmount != null
                } else {
                    // With the chooser shown, QR_PAYMENT sets this flag to false while the last
                    // flag becomes true. Any other kind, including null, gives true here and false
                    // for the last flag, so the two are always opposite.
                    paymentKindType != DeliveryPaymentKindType.QR_PAYMENT
                },
                R.drawable.ic24_finance_payment_to,
                R.string.making_parcel_wait_payment,
                paymentAmount,
                if (!isPaymentChooserShown) {
                    // With the chooser not shown, the last flag is simply the caller's value,
                    // which is true for every caller in this object.
                    isPaymentChooserVisible
                } else {
                    paymentKindType == DeliveryPaymentKindType.QR_PAYMENT
                }
            )
        }

        /**
         * Only needsPayment decides, unlike the description path, which checks pending status
         * first. The payment kind comes from tariffOrder?.paymentKind and is null when there is no
         * tariff order, and the agreement flag comes from hasTariffCode. Every other status and
         * every other callback outcome yields emptyItem.
         */
        private fun partnerOnlineItem(
            deliveryInfo: CurrentPartnerDelivery,
            paymentCallback: PaymentCallback?
        ): DeliveryPaymentItem {
            return when (deliveryInfo.deliveryStatus) {
                CurrentPartnerDeliveryStatus.CREATED,
                CurrentPartnerDeliveryStatus.PAYMENT_PROCESSING -> with(CommonDeliveryInfo) {
                    if (deliveryInfo.needsPayment(paymentCallback)) {
                        kindPaymentItem(
                            paymentKindType = deliveryInfo.tariffOrder?.paymentKind,
                            isAgreementVisible = hasTariffCode(deliveryInfo),
                            isPaymentChooserShown = deliveryInfo.isUnknownCallback(paymentCallback),
                            paymentAmount = deliveryInfo.amount,
                            isPaymentChooserVisible = true
                        )
                    } else {
                        emptyItem
                    }
                }
                CurrentPartnerDeliveryStatus.IN_WORK,
                CurrentPartnerDeliveryStatus.SEARCH_EXECUTOR,
                CurrentPartnerDeliveryStatus.EXECUTOR_TO_OPS,
                CurrentPartnerDeliveryStatus.TRANSFERRED_TO_EXECUTOR,
                CurrentPartnerDeliveryStatus.FINISHED,
                CurrentPartnerDeliveryStatus.RETURN_TO_OPS,
                CurrentPartnerDeliveryStatus.CANCELED,
                CurrentPartnerDeliveryStatus.ARRIVED_AT_DELIVERY_PLACE,
                CurrentPartnerDeliveryStatus.UNKNOWN -> emptyItem
            }
        }

        /**
         * Shows the cash icon, title and amount from CREATED through TRANSFERRED_TO_EXECUTOR,
         * including PAYMENT_PROCESSING, which the cash description path rejects. Later statuses
         * return emptyItem.
         */
        private fun partnerCashItem(deliveryInfo: CurrentPartnerDelivery): DeliveryPaymentItem {
            return when (deliveryInfo.deliveryStatus) {
                CurrentPartnerDeliveryStatus.CREATED,
                CurrentPartnerDeliveryStatus.PAYMENT_PROCESSING,
                CurrentPartnerDeliveryStatus.SEARCH_EXECUTOR,
                CurrentPartnerDeliveryStatus.TRANSFERRED_TO_EXECUTOR -> {
                    emptyItem.copy(
                        isPaymentInfoVisible = true,
                        paymentInfoIconResId = R.drawable.ic24_finance_cash,
                        paymentInfoTitleResId = R.string.tracking_payment_cash,
                        paymentInfoCostAmount = deliveryInfo.amount
                    )
                }
                CurrentPartnerDeliveryStatus.IN_WORK,
                CurrentPartnerDeliveryStatus.EXECUTOR_TO_OPS,
                CurrentPartnerDeliveryStatus.FINISHED,
                CurrentPartnerDeliveryStatus.RETURN_TO_OPS,
                CurrentPartnerDeliveryStatus.CANCELED,
                CurrentPartnerDeliveryStatus.ARRIVED_AT_DELIVERY_PLACE,
                CurrentPartnerDeliveryStatus.UNKNOWN -> emptyItem
            }
        }

        /**
         * A null status throws NullPointerException with a message, while the description helpers
         * throw IllegalStateException for the same case. Only CREATED can show the payment block,
         * and only when needsPayment holds.
         */
        private fun postmanOnlineItem(
            deliveryInfo: CurrentDelivery,
            paymentCallback: PaymentCallback?
        ): DeliveryPaymentItem {
            return when (deliveryInfo.deliveryStatus) {
                null -> throw NullPointerException("Delivery status require for payment handling")
                DeliveryStatus.CREATED -> with(CommonDeliveryInfo) {
                    if (deliveryInfo.needsPayment(paymentCallback)) {
                        kindPaymentItem(
                            paymentKindType = deliveryInfo.tariffOrder?.paymentKind,
                            isAgreementVisible = hasTariffCode(deliveryInfo),
                            isPaymentChooserShown = deliveryInfo.isUnknownCallback(paymentCallback),
                            paymentAmount = deliveryInfo.amount,
                            isPaymentChooserVisible = true
                        )
                    } else {
                        emptyItem
                    }
                }
                DeliveryStatus.IN_WORK,
                DeliveryStatus.TRANSIT,
                DeliveryStatus.DELIVERED,
                DeliveryStatus.WAIT_FOR_USER,
                DeliveryStatus.EXTRACTING,
                DeliveryStatus.FINISHED,
                DeliveryStatus.RETURN_TO_OPS,
                DeliveryStatus.UNKNOWN -> emptyItem
            }
        }

        /**
         * The cash block is shown for CREATED and TRANSIT only. IN_WORK and the other listed
         * statuses return emptyItem, and a null status throws.
         */
        private fun postmanCashItem(deliveryInfo: CurrentDelivery): DeliveryPaymentItem {
            return when (deliveryInfo.deliveryStatus) {
                null -> throw NullPointerException("Delivery status require for payment handling")
                DeliveryStatus.CREATED,
                DeliveryStatus.TRANSIT -> {
                    emptyItem.copy(
                        isPaymentInfoVisible = true,
                        paymentInfoIconResId = R.drawable.ic24_finance_cash,
                        paymentInfoTitleResId = R.string.tracking_payment_cash,
                        paymentInfoCostAmount = deliveryInfo.amount
                    )
                }
                DeliveryStatus.IN_WORK,
                DeliveryStatus.DELIVERED,
                DeliveryStatus.WAIT_FOR_USER,
                DeliveryStatus.EXTRACTING,
                DeliveryStatus.FINISHED,
                DeliveryStatus.RETURN_TO_OPS,
                DeliveryStatus.UNKNOWN -> emptyItem
            }
        }

        /**
         * Follows the same logic as postmanOnlineItem: null throws, CREATED shows the kind payment
         * item when needsPayment holds, and every other status returns emptyItem.
         */
        private fun hyperItem(
            deliveryInfo: CurrentDelivery,
            paymentCallback: PaymentCallback?
        ): DeliveryPaymentItem {
            return when (deliveryInfo.deliveryStatus) {
                null -> throw NullPointerException("Delivery status require for payment handling")
                DeliveryStatus.CREATED -> with(CommonDeliveryInfo) {
                    if (deliveryInfo.needsPayment(paymentCallback)) {
                        kindPaymentItem(
                            paymentKindType = deliveryInfo.tariffOrder?.paymentKind,
                            isAgreementVisible = hasTariffCode(deliveryInfo),
                            isPaymentChooserShown = deliveryInfo.isUnknownCallback(paymentCallback),
                            paymentAmount = deliveryInfo.amount,
                            isPaymentChooserVisible = true
                        )
                    } else {
                        emptyItem
                    }
                }
                DeliveryStatus.IN_WORK,
                DeliveryStatus.TRANSIT,
                DeliveryStatus.DELIVERED,
                DeliveryStatus.WAIT_FOR_USER,
                DeliveryStatus.EXTRACTING,
                DeliveryStatus.FINISHED,
                DeliveryStatus.RETURN_TO_OPS,
                DeliveryStatus.UNKNOWN -> emptyItem
            }
        }

        /**
         * Defaults to the plain pay-online label with no icon. The label and icon are customised
         * only when data is non-null, a method is selected, more than one payment method exists,
         * and the selected method is PAYONLINE.
         */
        fun buildPaymentButton(
            data: PaymentButtonData?,
            stringProvider: StringProvider,
            price: BigDecimal? = null
        ): PaymentButtonUIData {

            var paymentButtonLabel: String = stringProvider.getString(R.string.combined_delivery_pay_online)
            var paymentButtonIcon: Int? = null
            var paymentButtonIconTintColor: Int? = null

            if (data != null) {
                // With a single payment method the default label stays even if a method is
                // selected.
                if (data.selected != null && data.paymentMethods.size > 1) {
                    if (data.selected.method == PaymentMethod.PAYONLINE) {
                        // takeLast(4) returns the whole string when it is shorter than four
                        // characters, and a null card or null digits gives an empty string.
                        val paymentCardLastDigits: String = data.selected.card?.visibleDigits?.takeLast(4).orEmpty()
                        // A null price gives an empty cost string, so the formatted label still
                        // builds but shows no amount.
                        val paymentButtonCost = (price?.let {
                            it.toCurrencyString(stringProvider.getString(R.string.currency))
                        }).orEmpty()

                        // Without a card, the another-card string is formatted with the cost
                        // alone, so the digits computed above go unused on that branch.
                        paymentButtonLabel = if (data.selected.card != null) {
                            stringProvider.getFormattedString(
                                R.string.pay_with_card_info_with_cost,
                                paymentButtonCost,
                                paymentCardLastDigits
                            )
                        } else {
                            stringProvider.getFormattedString(
                                R.string.send_package_pay_method_another_card_with_cost,
                                paymentButtonCost
                            )
                        }

                        // The icon and tint are set only on this path, and any other input leaves
                        // both null.
                        data.selected.paymentIcon(R.color.white_text_button_selector).let {
                            paymentButtonIcon = it.drawableRes
                            paymentButtonIconTintColor = it.colorRes
                        }
                    }
                }
            }

            // isMultiPaymentMethods is computed separately from the selection: null data counts as
            // 0 methods and gives false. Two methods with nothing selected give true while keeping
            // the default label.
            return PaymentButtonUIData(
                label = paymentButtonLabel,
                iconResId = paymentButtonIcon,
                iconTintColorResId = paymentButtonIconTintColor,
                isMultiPaymentMethods = (data?.paymentMethods?.size ?: 0) > 1
            )
        }

    }

    /**
     * Result of buildPaymentButton. The icon fields are null unless a PAYONLINE method was
     * selected among several methods.
     */
    data class PaymentButtonUIData(
        val label: String,
        val iconResId: Int?,
        val iconTintColorResId: Int?,
        val isMultiPaymentMethods: Boolean
    )

}
