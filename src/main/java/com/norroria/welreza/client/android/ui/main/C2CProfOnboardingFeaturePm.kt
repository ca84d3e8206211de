/*
 * Presentation model for the C2C Prof onboarding suggestion. At construction it reads the
 * onboarding config from remote preferences into a state, and on create it logs a suggestion
 * selection for a non-null value. Each checkOnboardingAction fetches settings and, when C2C Prof
 * is enabled, clears the stored suggestion and emits the settings through configCommand.
 */
package com.norroria.welreza.client.android.ui.main

import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.repository.SuggestsRepository
import ru.welreza.entities.C2CProfOnboarding

class C2CProfOnboardingFeaturePm(
    private val settingsRepository: SettingsRepository,
    private val suggestsRepository: SuggestsRepository,
    remoteConfigPreferences: RemoteConfigPreferences
) : SugaredPresentationModel() {

    companion object {
        private const val PROF_POSITION_START = "StartApp"
        private const val PROF_ID = "C2C Prof"
    }

    val checkOnboardingAction = Action<Unit>()

    /**
     * Read once at construction; a missing config gives a null state, which performCreate skips.
     */
    private val configState = State(remoteConfigPreferences.getC2CProfOnboarding())

    private fun trackOnboardingConfig(config: C2CProfOnboarding) {
        suggestsRepository.logSuggestSelection(
            config.promoСampaign,
            PROF_POSITION_START,
            PROF_ID,
            config.maxAppearingCount,
            1,
            2
        )
    }

    val configCommand = checkOnboardingAction
        .observable
        .flatMapSingle { settingsRepository.fetchSettings() }
        .filter { it.isC2CProfEnabled }
        .doOnNext {
            suggestsRepository.clearSuggests(PROF_POSITION_START, PROF_ID)
        }
        .toCommand()

    override fun performCreate() {
        super.performCreate()
        untilDestroy(configState.observable) {
            // A null value maps to Unit, so nothing is logged for a missing config.
            it?.let(::trackOnboardingConfig) ?: Unit
        }
    }
}
