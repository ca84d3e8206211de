/*
 * Derives the pochtomat delivery section from each tracked item. The section is available only
 * when the current delivery is of pochtomat type, the last history entry is not DELIVERED_TO_PO,
 * and the invoice holds exactly one SimpleInvoiceItemViewModel. The code, delivery time and
 * address are then formatted into PochtomatDeliveryDelegate.Data.
 */
package com.norroria.welreza.client.android.ui.tracking.details.pochtomat_delivery

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.details.detailscreen.formatDeliveryDateTime
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice.SimpleInvoiceItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.OperationStatus

/**
 * Presentation model of the pochtomat delivery section.
 */
class PochtomatDeliverySectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val stringProvider: StringProvider,
) : SugaredPresentationModel() {
    /**
     * Keeps the latest item so that the derived state can read it through value.
     */
    private val itemState = itemObservable.toState { item -> item }

    val pochtomatDeliveryState = itemState.observable
        .filter {
            itemState.hasValue()
        }
        .toState {
            val item = itemState.value
            // An empty history counts as not delivered.
            val isDelivered = OperationStatus.DELIVERED_TO_PO == item.history.lastOrNull()?.status
            val currentDelivery = item.currentDelivery
                ?.takeIf { it.type == DeliveryType.POCHTOMAT }

            // This is null when there are zero or several invoice items, or when the single item
            // is another type. For example, two invoice items make the section unavailable.
            val code = (item.invoiceInfo?.invoiceItems?.singleOrNull() as? SimpleInvoiceItemViewModel)
            val isAvailable = currentDelivery != null && !isDelivered && code != null

            PochtomatDeliveryDelegate.Data(
                isAvailable,
                code?.text?.toString(),
                currentDelivery?.let {
                    it.formatDeliveryDateTime(stringProvider)
                },
                currentDelivery?.address?.let {
                    stringProvider.getFormattedString(
                        R.string.delivery_info_address,
                        it
                    )
                },
                currentDelivery
            )
        }
}
