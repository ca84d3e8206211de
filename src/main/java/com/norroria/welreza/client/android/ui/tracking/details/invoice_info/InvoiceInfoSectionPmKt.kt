/*
 * Creates an InvoiceInfoSectionPm from the item stream and string provider, attaches it to the
 * receiver presentation model and returns the child.
 */
package com.norroria.welreza.client.android.ui.tracking.details.invoice_info

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.provider.StringProvider

fun PresentationModel.bindInvoiceInfoSection(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    stringProvider: StringProvider
): InvoiceInfoSectionPm =
    InvoiceInfoSectionPm(
        itemObservable,
        stringProvider
    ).also {
        it.attachToParent(this)
    }
