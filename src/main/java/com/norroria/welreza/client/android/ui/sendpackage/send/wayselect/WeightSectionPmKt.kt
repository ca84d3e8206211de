/*
 * Factory that builds a WeightSectionPm from its dependencies and attaches it to the calling
 * presentation model as a child.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.SendParcelRepository

internal fun PresentationModel.createWeightSectionPm(
    isForeignPackageObservable: Observable<Boolean>,
    stringProvider: StringProvider,
    analyticsManager: AnalyticsManager,
    sendParcelRepository: SendParcelRepository
): WeightSectionPm {
    return WeightSectionPm(
        isForeignPackageObservable = isForeignPackageObservable,
        stringProvider = stringProvider,
        analyticsManager = analyticsManager,
        sendParcelRepository = sendParcelRepository
    ).also {
        // Attaching makes the child follow the parent's lifecycle, which runs its performCreate
        // wiring.
        it.attachToParent(this)
    }
}
