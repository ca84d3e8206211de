/*
 * Builds a FeedbackPm and attaches it as a child of the receiver presentation model. The
 * parameters come in a different order from the constructor's, so each argument is passed to its
 * matching constructor position.
 */
package com.norroria.welreza.client.android.ui.help

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.entities.settings.Settings

fun PresentationModel.createFeedbackPm(
    analyticsManager: AnalyticsManager,
    analyticsLocation: String,
    remoteConfigPreferences: RemoteConfigPreferences,
    settingsObservable: Observable<Settings>,
    userInfoObservable: Observable<UserInfo>
): FeedbackPm {
    val pm = FeedbackPm(
        settingsObservable,
        userInfoObservable,
        analyticsManager,
        analyticsLocation,
        remoteConfigPreferences,
    )
    // Attaching ties the child model to this parent before it is handed back to the caller.
    pm.attachToParent(this)

    return pm
}
