/*
 * Creates the pickup section model and attaches it to the receiving presentation model as its
 * parent. This ties the child to that parent's lifecycle.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.entities.po.booking.OpsBookingsEntity

fun PresentationModel.createPostOfficePickupSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    opsBookingsObservable: Observable<OpsBookingsEntity>,
    stringProvider: StringProvider
): PostOfficePickupSectionPm = PostOfficePickupSectionPm(itemObservable, opsBookingsObservable, stringProvider).apply {
    // Inside apply, this@ names the receiver parent, not the new model.
    attachToParent(this@createPostOfficePickupSectionPm)
}
