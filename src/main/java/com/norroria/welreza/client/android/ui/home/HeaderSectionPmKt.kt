/*
 * Builds a header-section presentation model from a user-info stream, analytics, string,
 * notification-center, preference and settings sources plus an analytics location. It attaches the
 * model to the calling presentation model so it runs as that parent's child.
 */
package com.norroria.welreza.client.android.ui.home

import io.reactivex.Observable

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.NotificationCenterRepository
import ru.welreza.android.repository.SettingsRepository

fun PresentationModel.createHeaderSectionPm(
    userInfoObservable: Observable<UserInfo>,
    analyticsManager: AnalyticsManager,
    stringProvider: StringProvider,
    notificationCenterRepository: NotificationCenterRepository,
    userExperiencePreferences: UserExperiencePreferences,
    settingsRepository: SettingsRepository,
    analyticsLocation: String
): HeaderSectionPm {
    // The arguments are passed in constructor order, and attachToParent runs before the instance
    // is returned, so callers always receive an already attached child.
    return HeaderSectionPm(
        userInfoObservable,
        analyticsManager,
        stringProvider,
        notificationCenterRepository,
        userExperiencePreferences,
        settingsRepository,
        analyticsLocation
    ).also { it.attachToParent(this) }
}
