/*
 * Factory extension on a presentation model that builds an AboutParcelSectionPm from the given
 * stream and string provider and attaches it as a child of the receiver.
 */
@file:JvmName("AboutParcelSectionPmKt")

package com.norroria.welreza.client.android.ui.tracking.details.about_parcel

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.provider.StringProvider

fun PresentationModel.create(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    stringProvider: StringProvider
): AboutParcelSectionPm {
    // Attaching inside also means the caller always gets back an instance that is already
    // attached.
    return AboutParcelSectionPm(
        itemObservable = itemObservable,
        stringProvider = stringProvider
    ).also { pm -> pm.attachToParent(this) }
}
