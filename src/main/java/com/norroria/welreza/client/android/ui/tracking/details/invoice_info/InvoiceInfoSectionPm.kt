/*
 * Builds the list of payment entries for a detailed item, using the item stream and the last
 * button model sent to instructionAction. uiDataState recomputes the whole list through the uiData
 * getter whenever either source emits, once an item exists. The list holds, in this order and each
 * only when its conditions hold, a need-payment entry, an additional-amount payment entry and an
 * invoice entry. It also carries a flag for showing instructions. clickAction values pass through
 * throttleUi into clickCommand.
 */
package com.norroria.welreza.client.android.ui.tracking.details.invoice_info

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.tracking.details.sections.NeedPaymentDelegate
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.payment_methods.ButtonWithPaymentMethodsViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.ti.CustomsPaymentStatus
import ru.welreza.entities.ti.GroupHistory
import ru.welreza.entities.ti.InvoiceType
import ru.welreza.entities.ti.OperationType
import ru.welreza.entities.ti.TrackedItemInvoice

class InvoiceInfoSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val stringProvider: StringProvider
) : SugaredPresentationModel() {

    data class UiData(
        val items: List<Any>,
        val isShowInstruction: Boolean
    )

    val instructionAction = Action<ButtonWithPaymentMethodsViewModel>()
    /**
     * Stays empty until instructionAction first emits, so until then NeedPaymentDelegate.Data
     * receives a null button.
     */
    private val paymentButtonState = instructionAction.observable.toState { passThroughButtonModel(it) }

    private val itemState = itemObservable.toState { passThroughItemModel(it) }

    /**
     * Emitted values are ignored; each emission rebuilds the list from the stored states.
     */
    val uiDataState = Observable.merge(itemState.observable, paymentButtonState.observable)
        .filter { isItemStateReady }
        .toState { uiData }

    val clickAction: Action<Any> = Action()
    val clickCommand = clickAction.observable.throttleUi().toCommand()

    /**
     * Reads itemState.value without a check, so it relies on the filter in uiDataState to run only
     * after an item has arrived.
     */
    private val uiData: UiData
        get() {
            val itemInfo = itemState.value
            val item = itemInfo.trackedItemDetail
            val paymentButton = paymentButtonState.valueOrNull

            val dataList = mutableListOf<Any>()
            itemInfo.makingParcel?.let {
                // The need-payment entry is skipped only for the COURIER_WITH_PARCEL and DONE
                // states; a null status still adds it.
                if (itemInfo.makingParcel?.deliveryStatusVm?.state !==
                    BaseDeliveryStatusView.State.COURIER_WITH_PARCEL &&
                    itemInfo.makingParcel?.deliveryStatusVm?.state !==
                    BaseDeliveryStatusView.State.DONE
                ) {
                    dataList.add(
                        NeedPaymentDelegate.Data(itemInfo, paymentButton)
                    )
                }
            }

            // False when the item is null or its additional items are null or empty.
            val hasAdditions = item?.additionalItems.isNullOrEmpty() == false
            // Explicit additional amount, otherwise the positive value of the formless info
            val additionalCoDAmount =
                item?.additionalAmount ?: item?.formlessInfo?.value?.toDouble()?.takeIf { it > 0.0 }
            // Example: additionalAmount is null and the formless value is 150, which gives 150.0
            // and an entry. A formless value of 0 gives null, and no entry is added.
            if (hasAdditions && additionalCoDAmount != null) {

                val mainOperationType = item?.lastHistoryItem?.operationType
                // True when any origin history item of any GroupHistory among the additional items
                // is RETURNING.
                val hasReturn = item?.additionalItems?.filterIsInstance<GroupHistory>()?.flatMap {
                    it.originTrackingHistoryItems
                }?.any { it.operationType === OperationType.RETURNING } == true

                val isScenarioOne = mainOperationType === OperationType.ID_ASSIGNMENT
                // ID_ASSIGNMENT wins over everything else. Without it, the warning shows only when
                // there is no return, so a return without ID_ASSIGNMENT gives no warning.
                val warnings: String? = when {
                    isScenarioOne -> stringProvider.getString(R.string.making_parcel_warning_payment_upon_receipt)
                    !hasReturn -> stringProvider.getString(R.string.making_parcel_warning_payment_upon_receipt_after_send)
                    else -> null
                }

                // A return switches the subtext to the sender wording and adds the returning
                // warning.
                val payingToSender = hasReturn
                val returnRpo = when {
                    payingToSender -> stringProvider.getString(R.string.making_parcel_warning_payment_upon_receipt_return_rpo)
                    else -> null
                }

                dataList.add(
                    PaymentInfoDelegate.Data(
                        amountText = additionalCoDAmount.formatCurrency(stringProvider.getString(R.string.currency)),
                        subText = if (payingToSender) {
                            stringProvider.getString(R.string.pay_sender_by_delivery)
                        } else {
                            stringProvider.getString(R.string.pay_recipient_by_delivery)
                        },
                        warningText = warnings,
                        warningReturningText = returnRpo,
                        isShowInfo = isScenarioOne
                    )
                )
            }

            // The invoice entry is added only when at least one of its five groups has rows.
            itemInfo.invoiceInfo?.let { invoiceInfo ->
                val invoiceInfoIsNeedPayment = invoiceInfo.customsPaymentItems.isNotEmpty() ||
                    invoiceInfo.customsDuty.isNotEmpty() ||
                    invoiceInfo.cashOnDeliveryItems.isNotEmpty() ||
                    invoiceInfo.invoiceItems.isNotEmpty() ||
                    invoiceInfo.compulsoryPaymentItems.isNotEmpty()
                if (invoiceInfoIsNeedPayment) {
                    // The banner needs both the NEED_PAYMENT status and at least one invoice of
                    // type CUSTOMS_OPERATOR_DUTY; a null item gives false.
                    val isVisibleCustomsNeedPaymentBanner = item?.let {
                        it.customsPaymentStatus == CustomsPaymentStatus.NEED_PAYMENT
                    } == true && item?.invoices?.filterIsInstance<TrackedItemInvoice>()?.find {
                        it.type == InvoiceType.CUSTOMS_OPERATOR_DUTY
                    } != null
                    dataList.add(
                        InvoiceInfoDelegate.Data(
                            invoiceInfo = invoiceInfo,
                            isVisibleCustomsNeedPaymentBanner = isVisibleCustomsNeedPaymentBanner
                        )
                    )
                }
            }

            val isShowInstruction = item?.showInstruction == true
            // toList hands out a read-only copy instead of the mutable builder list.
            return UiData(
                items = dataList.toList(),
                isShowInstruction = isShowInstruction
            )
        }

    private val isItemStateReady: Boolean
        get() = itemState.hasValue()

    companion object {
        private fun passThroughItemModel(detailTrackedItemVm: DetailedTrackedItemViewModel) =
            detailTrackedItemVm

        private fun passThroughButtonModel(buttonModel: ButtonWithPaymentMethodsViewModel) =
            buttonModel

    }
}
