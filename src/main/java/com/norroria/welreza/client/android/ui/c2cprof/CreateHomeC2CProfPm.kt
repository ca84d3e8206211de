/*
 * Extension on a parent presentation model that builds a HomeC2CProfPm from user info,
 * repositories, strings, analytics, network state and the discount service, then attaches it to
 * the receiver as a child. JvmName fixes the Java facade class name as HomeC2CProfPmKt.
 */
@file:JvmName("HomeC2CProfPmKt")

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

internal fun PresentationModel.createHomeC2CProfPm(
    userInfoObservable: Observable<UserInfo>,
    profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
    stringProvider: StringProvider,
    analyticsManager: AnalyticsManager,
    networkStateManager: NetworkStateManager,
    c2CProfService: C2CProfService
): HomeC2CProfPm {

    // Arguments are passed by position, so they must stay in the constructor's parameter order.
    val homeC2CProfPm = HomeC2CProfPm(
        userInfoObservable,
        profileRepository,
        settingsRepository,
        stringProvider,
        analyticsManager,
        networkStateManager,
        c2CProfService
    )
    // The model is attached before it is returned, so the caller never holds an unattached child.
    homeC2CProfPm.attachToParent(this)
    return homeC2CProfPm
}
