/*
 * Creates a ShipmentC2CProfPm from the user stream, repositories, strings, analytics, network
 * state and the C2C prof service. It attaches the new model to the receiving presentation model
 * before returning it.
 */
package com.norroria.welreza.client.android.ui.c2cprof

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository

fun PresentationModel.createShipmentPm(
    userInfoObservable: Observable<UserInfo>,
    profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
    stringProvider: StringProvider,
    analyticsManager: AnalyticsManager,
    networkStateManager: NetworkStateManager,
    c2CProfService: C2CProfService
) : ShipmentC2CProfPm {
    // Seven arguments are passed by position, in this function's parameter order.
    return ShipmentC2CProfPm(
        userInfoObservable,
        profileRepository,
        settingsRepository,
        stringProvider,
        analyticsManager,
        networkStateManager,
        c2CProfService
    ).apply {
        // Because attaching happens inside apply, the caller never receives an unattached model.
        attachToParent(this@createShipmentPm)
    }
}
