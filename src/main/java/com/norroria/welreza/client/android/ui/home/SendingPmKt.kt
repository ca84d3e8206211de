/*
 * Provides the factory that builds a SendingPm and attaches it as a child of the calling
 * presentation model. The JvmName keeps the Java facade class named SendingPmKt instead of the
 * default derived from the file name.
 */
@file:JvmName("SendingPmKt")

package com.norroria.welreza.client.android.ui.home

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.home.StaticSections

/**
 * The receiver becomes the parent; every argument is passed through unchanged in constructor
 * order.
 */
fun PresentationModel.createSendingPm(
    userInfoObservable: Observable<UserInfo>,
    staticSectionsObservable: Observable<StaticSections>,
    stringProvider: StringProvider,
    analyticsManager: AnalyticsManager,
    profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
    networkStateManager: NetworkStateManager,
    c2CProfService: C2CProfService
): SendingPm {
    return SendingPm(
        userInfoObservable,
        staticSectionsObservable,
        stringProvider,
        analyticsManager,
        profileRepository,
        settingsRepository,
        networkStateManager,
        c2CProfService
    ).apply {
        // Attaching ties the child's lifecycle to the parent, so its performCreate and analytics
        // binding follow the parent's.
        attachToParent(this@createSendingPm)
    }
}
