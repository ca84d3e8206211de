/*
 * Creates the pochtomat delivery section model from the item stream and string provider, attaches
 * it to the receiver presentation model and returns it for the caller to observe.
 */
package com.norroria.welreza.client.android.ui.tracking.details.pochtomat_delivery

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.provider.StringProvider

fun PresentationModel.bindPochtomatDeliverySection(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    stringProvider: StringProvider,
) = PochtomatDeliverySectionPm(itemObservable, stringProvider).also {
    it.attachToParent(this)
}
