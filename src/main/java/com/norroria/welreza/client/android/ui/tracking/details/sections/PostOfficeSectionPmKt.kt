/*
 * Creates the post office section model from its three input streams and attaches it to the
 * receiving presentation model. This ties the model's lifecycle to that parent.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.entities.po.booking.OpsBookingsEntity

fun PresentationModel.createPostOfficeSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    blankGeneratorVisibleObservable: Observable<Boolean>,
    opsBookingsObservable: Observable<OpsBookingsEntity>
): PostOfficeSectionPm = PostOfficeSectionPm(
    itemObservable,
    blankGeneratorVisibleObservable,
    opsBookingsObservable
).apply {
    // Here this@ names the receiver parent, not the model that apply makes this.
    attachToParent(this@createPostOfficeSectionPm)
}
