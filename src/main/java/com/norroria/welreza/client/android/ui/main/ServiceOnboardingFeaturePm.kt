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
     * Both configs are read once, when this model is built. Later remote-config changes are not
     * seen here.
     */
    private val authConfigState =
        State(remoteConfigPreferences.getServiceOnboardingAuth())
    private val appLaunchConfigState =
        State(remoteConfigPreferences.getServiceOnboardingAppLaunch())

    val startAction = Action<Unit>()
    val resultAction = Action<Int>()

    /**
     * Each start clears the app-launch suggestion before passing the event on, so it is not
     * offered again.
     */
    val launchCommand = e1(startAction.b().doOnNext {
        suggestsRepository.clearSuggests("StartApp", "connectServicesAppLaunch")
    })
    /**
     * Only RESULT_OK is passed on. Cancelled or other results are dropped.
     */
    val resultCommand = e1(resultAction.b().filter { result ->
        result == Activity.RESULT_OK
    })
    override fun k0() {
        super.k0()
        // Logs the selection of the auth campaign with source 0.
        A1(authConfigState.f()) { authConfig ->
            suggestsRepository.logSuggestSelection(
                campaignId = authConfig.promoCampaign,
                delivery = "SuccessAuth",
                screen = "connectServicesAuth",
                maxAppearingCount = authConfig.maxAppearingCount,
                nextStep = 1,
                appLogEventsSource = 0,
            )
        }
        // Logs the selection of the app-launch campaign with source 1.
        A1(appLaunchConfigState.f()) { appLaunchConfig ->
            suggestsRepository.logSuggestSelection(
                campaignId = appLaunchConfig.promoCampaign,
                delivery = "StartApp",
                screen = "connectServicesAppLaunch",
                maxAppearingCount = appLaunchConfig.maxAppearingCount,
                nextStep = 1,
                appLogEventsSource = 1,
            )
        }
    }
}

fun PresentationModel.createServiceOnboardingFeaturePm(
    suggestsRepository: SuggestsRepository,
    remoteConfigPreferences: RemoteConfigPreferences,
) = ServiceOnboardingFeaturePm(
    remoteConfigPreferences,
    suggestsRepository,
).apply { W(this@createServiceOnboardingFeaturePm) }
