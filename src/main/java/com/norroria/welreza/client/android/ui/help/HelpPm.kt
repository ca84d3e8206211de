/*
 * Builds the presentation model for the help tab. One private load trigger fans out into two
 * states, user info and settings. Both states are fed through switchMap, so a new trigger drops
 * any load still in flight. The section models receive the analytics manager and the same label
 * literal, and the header and feedback sections also receive these state streams. onBind fires the
 * trigger, so the states only fill after binding.
 */
package com.norroria.welreza.client.android.ui.help

import com.norroria.welreza.client.android.ui.home.HeaderSectionPm
import com.norroria.welreza.client.android.ui.home.createHeaderSectionPm
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.NotificationCenterRepository
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel

class HelpPm(
    getUserInfo: GetUserInfo,
    analyticsManager: AnalyticsManager,
    stringProvider: StringProvider,
    notificationCenterRepository: NotificationCenterRepository,
    userExperiencePreferences: UserExperiencePreferences,
    settingsRepository: SettingsRepository,
    remoteConfigPreferences: RemoteConfigPreferences,
    appPreferences: AppPreferences,
) : ScreenPresentationModel() {

    // Pushes user info received from outside into the user info state
    val reloadAction = Action<UserInfo>().mapAction {
        // The subscription writes each incoming value into the same state that the load fills, so
        // header and feedback see reloaded info without a new fetch.
        it.subscribe {
            userInfoState.consumer.accept(it)
        }
    }

    /**
     * Acts as the single trigger. The user info and settings pipelines both listen to its
     * observable, so one accept starts both loads.
     */
    private val loadAction = Action<Unit>()

    /**
     * switchMap starts a fresh use case observable on every trigger and stops listening to the
     * previous one. The state keeps the latest value emitted.
     */
    private val userInfoState = loadAction.observable
        .switchMap { loadUserInfo(getUserInfo, it) }
        .toState { it }

    /**
     * fetchSettings is converted with toObservable so that switchMap can handle it. As with user
     * info, a repeated trigger replaces the earlier fetch.
     */
    private val settingsState = loadAction.observable
        .switchMap { loadSettings(settingsRepository, it) }
        .toState { it }

    val headerSectionPm: HeaderSectionPm = createHeaderSectionPm(
        userInfoState.observable,
        analyticsManager,
        stringProvider,
        notificationCenterRepository,
        userExperiencePreferences,
        settingsRepository,
        "\u0412\u043a\u043b\u0430\u0434\u043a\u0430 \"\u041f\u043e\u043c\u043e\u0449\u044c\""
    )
    val faqPm = createFaqPm(stringProvider, analyticsManager, "\u0412\u043a\u043b\u0430\u0434\u043a\u0430 \"\u041f\u043e\u043c\u043e\u0449\u044c\"")
    val findIndexPm = createFindIndexPm(analyticsManager, "\u0412\u043a\u043b\u0430\u0434\u043a\u0430 \"\u041f\u043e\u043c\u043e\u0449\u044c\"")
    /**
     * Feedback is the only section given both the settings stream and the user info stream.
     */
    val feedbackPm = createFeedbackPm(
        analyticsManager,
        "\u0412\u043a\u043b\u0430\u0434\u043a\u0430 \"\u041f\u043e\u043c\u043e\u0449\u044c\"",
        remoteConfigPreferences,
        settingsState.observable,
        userInfoState.observable
    )
    val socialNetworksPm = createSocialNetworksPm(analyticsManager, "\u0412\u043a\u043b\u0430\u0434\u043a\u0430 \"\u041f\u043e\u043c\u043e\u0449\u044c\"")
    val vacanciesPm = createVacanciesPm(analyticsManager, "\u0412\u043a\u043b\u0430\u0434\u043a\u0430 \"\u041f\u043e\u043c\u043e\u0449\u044c\"")
    val additionalPm = createAdditionalPm(analyticsManager, "\u0412\u043a\u043b\u0430\u0434\u043a\u0430 \"\u041f\u043e\u043c\u043e\u0449\u044c\"", appPreferences)

   override fun onBind() {
        super.onBind()
        // Runs after super.onBind, and on every bind, so each bind starts a fresh load of both
        // user info and settings.
        loadAction.accept()
    }

    private fun loadUserInfo(getUserInfo: GetUserInfo, unit: Unit) = getUserInfo.createObservable()

    private fun loadSettings(settingsRepository: SettingsRepository, it: Unit) =
        settingsRepository.fetchSettings().toObservable()
}
