/*
 * Manages the service-connection onboarding. On create, it registers two suggest rules from remote
 * config: one keyed to "SuccessAuth" and one to "StartApp". When started, it clears the app-launch
 * suggest and emits a launch command. It also forwards an activity result only when that result is
 * RESULT_OK.
 */
package com.norroria.welreza.client.android.ui.main

import android.app.Activity
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.repository.SuggestsRepository

class ServiceOnboardingFeaturePm(
    remoteConfigPreferences: RemoteConfigPreferences,
    private val suggestsRepository: SuggestsRepository,
) : SugaredPresentationModel() {
    /**
     * Both configs are read once, at construction, and may be null. A null config means its rule
     * is never registered.
     */
    private val authConfigState =
        State(remoteConfigPreferences.getServiceOnboardingAuth())
    private val appLaunchConfigState =
        State(remoteConfigPreferences.getServiceOnboardingAppLaunch())

    val startAction = Action<Unit>()
    val resultAction = Action<Int>()

    /**
     * For each start, the "connectServicesAppLaunch" suggest under "StartApp" is cleared before
     * the launch command reaches the view.
     */
    val launchCommand = startAction.observable.doOnNext {
        suggestsRepository.clearSuggests("StartApp", "connectServicesAppLaunch")
    }.toCommand()
    /**
     * Any other result code, such as RESULT_CANCELED, is dropped, and no command is emitted for
     * it.
     */
    val resultCommand = resultAction.observable.filter { result ->
        result == Activity.RESULT_OK
    }.toCommand()
    override fun performCreate() {
        super.performCreate()
        untilDestroy(authConfigState.observable) { authConfig ->
            if (authConfig == null) return@untilDestroy Unit
            // The two registrations pass the same arguments except for the trigger, the key and
            // the last number (0 here, 1 below).
            suggestsRepository.logSuggestSelection(
                authConfig.promoCampaign,
                "SuccessAuth",
                "connectServicesAuth",
                authConfig.maxAppearingCount,
                1,
                0,
            )
        }
        untilDestroy(appLaunchConfigState.observable) { appLaunchConfig ->
            if (appLaunchConfig == null) return@untilDestroy Unit
            suggestsRepository.logSuggestSelection(
                appLaunchConfig.promoCampaign,
                "StartApp",
                "connectServicesAppLaunch",
                appLaunchConfig.maxAppearingCount,
                1,
                1,
            )
        }
    }
}

/**
 * Attaching to the caller makes this model's create and destroy follow the parent's lifecycle.
 */
fun PresentationModel.createServiceOnboardingFeaturePm(
    suggestsRepository: SuggestsRepository,
    remoteConfigPreferences: RemoteConfigPreferences,
) = ServiceOnboardingFeaturePm(
    remoteConfigPreferences,
    suggestsRepository,
).apply { attachToParent(this@createServiceOnboardingFeaturePm) }
