/*
 * Builds an EmsBookingSectionPm from the item and user-info streams and the settings, string and
 * analytics dependencies, then attaches it to the receiving presentation model as its child.
 */
package com.norroria.welreza.client.android.ui.tracking.details.emsbooking

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.entities.ti.TrackedItemDetail

@Suppress("LongParameterList")
fun PresentationModel.createEmsBookingSectionPm(
    itemObservable: Observable<TrackedItemDetail>,
    userInfoObservable: Observable<UserInfo>,
    settingsRepository: SettingsRepository,
    stringProvider: StringProvider,
    analyticsManager: AnalyticsManager
): EmsBookingSectionPm {
    // The constructor takes these in a different order from this function, with settingsRepository
    // last, so keep the positions matched if either signature changes.
    return EmsBookingSectionPm(
        itemObservable,
        userInfoObservable,
        stringProvider,
        analyticsManager,
        settingsRepository
    ).apply {
        attachToParent(this@createEmsBookingSectionPm)
    }
}
