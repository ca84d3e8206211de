/*
 * Turns each tracked-item model it receives into the display data for the about-parcel section.
 * The incoming stream is held as a state, and dataState maps every model into one
 * AboutParcelDelegate.Data. Currency, weight, size and dates are formatted through the string
 * provider along the way. The penalty texts are built only after isEzpStatusReady is true. The
 * first Data argument is a flag telling whether any field has something to show.
 */
package com.norroria.welreza.client.android.ui.tracking.details.about_parcel

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.DeliveryWeightUtils
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.toCurrencyString
import ru.welreza.entities.ti.PenaltyStatus

class AboutParcelSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    stringProvider: StringProvider
) : SugaredPresentationModel() {

    /**
     * dataState reads this state's observable, so the mapping below runs once for each emitted
     * model.
     */
    private val viewModelState = itemObservable.toState { model -> model }

    val dataState = viewModelState.observable.toState { model ->
        val isEzpFakeOrFraud = model.isEzpStatusReady && model.ezpPenaltyInfo?.status == PenaltyStatus.FAKE
        val ezpPaidText = if (model.isEzpStatusReady && model.ezpPenaltyInfo?.status == PenaltyStatus.PAID) {
            // A missing summPaid becomes 0.0 and so takes the no-sum text. For example, 0 gives
            // ezp_penalty_paid_no_sum, while 150 is formatted with the currency string and put
            // into ezp_penalty_paid.
            val paidSum = model.ezpPenaltyInfo?.summPaid?.toDouble() ?: 0.0
            if (paidSum > 0) {
                stringProvider.getFormattedString(
                    R.string.ezp_penalty_paid,
                    paidSum.formatCurrency(stringProvider.getString(R.string.currency))
                )
            } else {
                stringProvider.getString(R.string.ezp_penalty_paid_no_sum)
            }
        } else {
            null
        }
        // A due date is shown only for WAIT or PARTIALLY with a dueDate present. Any other status,
        // a missing date or an unready status leaves it null.
        val ezpDueDateText = if (model.isEzpStatusReady) {
            when (model.ezpPenaltyInfo?.status) {
                PenaltyStatus.WAIT, PenaltyStatus.PARTIALLY -> {
                    model.ezpPenaltyInfo
                        ?.dueDate
                        ?.let {
                            stringProvider.getFormattedString(
                                R.string.ezp_penalty_due_date_info,
                                DateTimeUtils.formatLocal(it, "dd MMMM yyyy")
                            )
                        }
                }
                else -> null
            }
        } else {
            null
        }
        // Arguments are positional, so their order must match the Data constructor exactly.
        AboutParcelDelegate.Data(
            with(model) {
                // This check must list every value passed below. If a new field is left out, the
                // section can report nothing to show even when that field is set. The mail type is
                // shown as mailTypeName, falling back to senderAddress, so both are checked.
                trackedItemDetail.detailDeliveryStatus != null ||
                        senderAddress != null ||
                        trackedItemDetail.insuranceValue != null ||
                        totalPrice != null ||
                        paidAmount != null ||
                        trackedItemDetail.weight != null ||
                        parcelDimensions != null ||
                        trackedItemDetail.sender != null ||
                        trackedItemDetail.recipient != null ||
                        trackedItemDetail.destinationAddress != null ||
                        subtitle != null ||
                        trackedItemDetail.autoAddInfo != null ||
                        isEzpFakeOrFraud ||
                        ezpPaidText != null ||
                        ezpDueDateText != null ||
                        trackedItemDetail.mailTypeName != null
            },
            model.trackedItemDetail.detailDeliveryStatus,
            model.trackedItemDetail.mailTypeName ?: model.senderAddress,
            model.trackedItemDetail.insuranceValue?.formatCurrency(stringProvider.getString(R.string.currency)),
            model.totalPrice?.toCurrencyString(stringProvider.getString(R.string.currency)),
            model.paidAmount?.toCurrencyString(stringProvider.getString(R.string.currency)),
            model.trackedItemDetail.weight?.let {
                DeliveryWeightUtils.formatWeightWithProvider(
                    it,
                    stringProvider
                )
            },
            model.parcelDimensions?.let {
                // Dimensions are filled into the format string in length, width, height order.
                stringProvider.getFormattedString(
                    R.string.format_package_size,
                    it.length,
                    it.width,
                    it.height
                )
            },
            model.trackedItemDetail.sender,
            model.trackedItemDetail.recipient,
            model.trackedItemDetail.destinationAddress,
            model.subtitle,
            model.trackedItemDetail.autoAddInfo,
            isEzpFakeOrFraud,
            ezpPaidText,
            ezpDueDateText
        )
    }

}
