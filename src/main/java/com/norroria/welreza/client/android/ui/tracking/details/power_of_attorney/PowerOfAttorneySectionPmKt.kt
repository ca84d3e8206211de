/*
 * Builds a PowerOfAttorneySectionPm from a parent presentation model and attaches it to that
 * parent. Callers use this function instead of the constructor.
 */
package com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.SettingsRepository

fun PresentationModel.powerOfAttorneySectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    userInfoObservable: Observable<UserInfo>,
    powerOfAttorneyRepository: ElectronicPowerOfAttorneyRepository,
    getUserInfo: GetUserInfo,
    settingsRepository: SettingsRepository,
    locationAnalytics: String,
    analyticsManager: AnalyticsManager,
    networkStateManager: NetworkStateManager,
): PowerOfAttorneySectionPm {
    // Arguments are passed by position, so their order must match the constructor's; the two
    // Observable parameters have distinct types, but a mix-up among other same-typed values would
    // compile. The section is attached before it is returned.
    return PowerOfAttorneySectionPm(
        itemObservable,
        userInfoObservable,
        powerOfAttorneyRepository,
        getUserInfo,
        settingsRepository,
        locationAnalytics,
        analyticsManager,
        networkStateManager,
    )
        .also { it.attachToParent(this) }
}
