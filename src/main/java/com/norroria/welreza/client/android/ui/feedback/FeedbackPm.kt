/*
 * Feedback screen model that owns a claims control, which takes the feedback location string as
 * its metric target. When the control reports completion, the private load action fetches user
 * info and writes whether the user is registered into the control's toggle state, which decides
 * whether a tap shows or hides claims. flatMap keeps every fetch it starts, so each completion
 * produces its own update.
 */
package com.norroria.welreza.client.android.ui.feedback

import com.norroria.welreza.client.android.R

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel

public class FeedbackPm(
        settingsRepository: SettingsRepository,
        private val userInfoUseCase: GetUserInfo,
        analyticsManager: AnalyticsManager,
        remoteConfigPreferences: RemoteConfigPreferences
) : ScreenPresentationModel() {

    private val loadAction: Action<Unit> = Action()
    public val claimsControl: ClaimsControl =
            createClaimsControl(titleResId, settingsRepository, analyticsManager, remoteConfigPreferences)

    override fun onCreate() {
        super.onCreate()

        untilDestroy(loadAction
                .observable
                .flatMap { userInfoUseCase.createObservable() }) {
                    acceptValue(claimsControl.toggleState, it.isRegistered)
                }

        untilDestroy(claimsControl.completeAction.observable) {
            acceptUnit(loadAction)
        }

    }

    companion object {
        private val titleResId: Int = R.string.ym_location_feedback
    }
}
