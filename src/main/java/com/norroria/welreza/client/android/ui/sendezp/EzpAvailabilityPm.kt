package com.norroria.welreza.client.android.ui.sendezp

import ru.welreza.android.domain.model.ud.EzpSettings
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.settings.Settings

class EzpAvailabilityPm(private val settingsRepository: SettingsRepository, private val cachedUser: GetCachedUser) : ScreenPresentationModel() {

    private val refreshAction = Action<Unit>()
    private val settingsAction = Action<Unit>()
    private val availabilityAction = Action<Boolean>()
    // Sends the EZP command on every emission, without throttling
    private val checkAction: Action<Unit> = Action<Unit>().handledBy { it.subscribe { ezpCommand.acceptUnit() } }
    /**
     * Fed by refreshAction through throttleUi; the settings fetch and checkAction also fire it
     * directly.
     */
    private val ezpCommand: Command<Unit> = refreshAction.observable.throttleUi().toCommand()
    private val ezpBlockedCommand = Command<Unit>()
    // Back and a cancelled sign-in both close the screen.
    private val closeAction = Action<Unit>()
    private val closeCommand = closeAction.observable.toCommand()

    override fun performCreate() {
        super.performCreate()

        // Fires ezpCommand once, and only when the fetched settings leave ezpSendDisabled unset;
        // a disabled sending fires nothing.
        settingsRepository.fetchSettings()
            .map { it.isEzpSettingEnabled() }
            .untilDestroy { enabled ->
                if (enabled) {
                    ezpCommand.acceptUnit()
                }
            }

        // Errors are reported and the user request is retried
        settingsAction.observable
            .flatMap { cachedUser.createObservable() }
            .doOnError { handleCommonErrorWithDefaults(it) }
            .retry()
            .map { it.isEzpActive() }
            .bindToConsumer(availabilityAction.consumer)

        settingsAction.acceptUnit()

        availabilityAction.observable.untilDestroy { ezpAvailabilityChanged(it) }
    }

    private fun Settings.isEzpSettingEnabled(): Boolean = !this.isEzpSendDisabled

    /**
     * A null ezpSettings, or any state other than ACTIVE, counts as unavailable even when ESIA is
     * linked.
     */
    private fun UserInfo.isEzpActive(): Boolean =
        isLinkedEsia && ezpSettings?.state == EzpSettings.Companion.State.ACTIVE

    /**
     * Only a false value fires ezpBlockedCommand; an available user gets no command from here.
     */
    private fun ezpAvailabilityChanged(ezpAvailable: Boolean) {
        if (!ezpAvailable) {
            ezpBlockedCommand.acceptUnit()
        }
    }

    fun getRefreshAction(): Action<Unit> = refreshAction

    fun getEzpCommand(): Command<Unit> = ezpCommand

    fun getCheckAction(): Action<Unit> = checkAction

    fun getAvailabilityAction(): Action<Boolean> = availabilityAction

    fun getEzpBlockedCommand(): Command<Unit> = ezpBlockedCommand

    // The screen's names: a blocked user is sent to sign in, and a successful sign-in reports
    // availability.
    fun openAuthorizationCommand(): Command<Unit> = ezpBlockedCommand

    fun authorizationSuccessAction(): Action<Boolean> = availabilityAction

    fun authorizationCanceledAction(): Action<Unit> = closeAction

    fun backAction(): Action<Unit> = closeAction

    fun closeCommand(): Command<Unit> = closeCommand

}
