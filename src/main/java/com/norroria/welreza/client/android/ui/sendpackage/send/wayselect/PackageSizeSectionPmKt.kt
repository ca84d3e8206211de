/*
 * Builds a PackageSizeSectionPm from the given dependencies and attaches it to the receiving
 * presentation model as its child.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.repository.SettingsRepository

fun PresentationModel.createPackageSizeSectionPm(
    isForeignPackageObservable: Observable<Boolean>,
    settingsRepository: SettingsRepository,
    stringProvider: StringProvider,
    analyticsManager: AnalyticsManager,
    sendParcelRepository: SendParcelRepository,
): PackageSizeSectionPm {
    // The receiver is passed to attachToParent, so the new model is tied to the calling model
    // rather than handled on its own.
    return PackageSizeSectionPm(
        isForeignPackageObservable = isForeignPackageObservable,
        settingsRepository = settingsRepository,
        stringProvider = stringProvider,
        analyticsManager = analyticsManager,
        sendParcelRepository = sendParcelRepository
    )
        .also { it.attachToParent(this) }
}
