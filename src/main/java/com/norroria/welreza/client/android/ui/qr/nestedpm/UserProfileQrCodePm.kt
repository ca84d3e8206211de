/*
 * Drives the profile screen's QR identity switch. Settings and user info are merged into Data,
 * which sets the switch's checked state and the more-button visibility. Changes pushed into the
 * switch's checkedChanges go one of two ways: turning it on resets secure data, and turning it off
 * opens a confirm dialog and then sends a disable request. Actions are wired in the constructor
 * through handledBy, and performCreate subscribes the state-to-switch and switch-to-action flows
 * plus analytics until destroy. A shared progress State blocks new disable requests while one is
 * running.
 */
package com.norroria.welreza.client.android.ui.qr.nestedpm

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import kotlin.Unit

import me.soldavio.rxpm.widget.dialogControl
import me.soldavio.rxpm.widget.checkControl

import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.repository.QrRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.qr.QrIdentityDisableResponse
import ru.welreza.entities.qr.SecureUserInfo
import ru.welreza.entities.settings.Settings

class UserProfileQrCodePm(
    private val qrRepository: QrRepository,
    private val analyticsManager: AnalyticsManager,
    userInfoObservable: Observable<UserInfo>,
    shimmerProgressObservable: Observable<Boolean>,
    settingsRepository: SettingsRepository,
    secureDataRepository: SecureDataRepository,
) : ScreenPresentationModel() {

    /**
     * User info passes through unchanged; buildData reads its latest stored value instead of using
     * the emitted item.
     */
    private val userInfoState = userInfoObservable.toState(mapFunc = ::identityUserInfo)

    data class Data(
        val isFeatureAvailable: Boolean,
        val isQrCodeEnabled: Boolean,
        val isMoreButtonVisible: Boolean
    )

    /**
     * Settings are fetched once when the model is built; featureAvailableCommand fetches them
     * again separately and does not update this state.
     */
    private val settingsState = settingsRepository.fetchSettings().toObservable().toState(
        mapFunc = ::identitySettings
    )

    val reloadAction = Action<Unit>()

    val toggleCheckAction = handledBy(Action<Unit>()) { bindToggleAction(it) }

    // Once the shimmer progress is over, reloads the settings and emits them only if QR identity is available
    val featureAvailableCommand = reloadAction.observable
        .delay { waitForIdle(shimmerProgressObservable, it) }
        .flatMapSingle { loadSettings(settingsRepository, it) }
        .filter(::isFeatureAvailable)
        .toCommand()

    private val clearSecureDataAction = handledBy(Action<Unit>()) {
        bindClearSecureData(secureDataRepository, it)
    }

    private val deactivateQrCodeFeatureAction = handledBy(Action<Unit>()) {
        bindDeactivateQrCodeFeature(secureDataRepository, it)
    }

    /**
     * Fed when checkedChanges emits false; each request opens the confirm dialog before anything
     * is disabled.
     */
    private val activateQrCodeFeatureAction = handledBy(Action<Unit>()) {
        bindDeactivateAction(it)
    }

    val refreshQrCodeAction = Action<Unit>()

    /**
     * An emission from either source recomputes Data, but the emitted item is ignored because
     * buildData reads the latest values of both states.
     */
    val buttonsState = Observable.merge(settingsState.observable, userInfoState.observable).toState(
        mapFunc = ::buildData,
    )

    /**
     * Set to true when disableQrCodeFeature subscribes and back to false when that request
     * finishes; bindDeactivateQrCodeFeature uses it to drop deactivate requests that arrive
     * meanwhile.
     */
    private val progressState = State<Boolean>()

    val moreMenuCommand = Command<Unit>()

    // The deeplink's toggle scrolls the profile to the QR switch.
    val scrollToQrCommand = Command<Unit>()

    val qrCodeCheckControl = checkControl()

    val confirmDialogControl = dialogControl<Unit, Boolean>()

    /**
     * Sets the switch, requests a QR refresh when checked, and reports success or error analytics
     * by the boolean.
     */
    val qrCodeCheckedAction = handledBy(Action<Boolean>()) { bindCheckedAction(it) }

    /**
     * Fed when checkedChanges emits true; clears stored secure data and then emits
     * moreMenuCommand.
     */
    private val resetSecureDataAction = handledBy(Action<Unit>()) {
        bindResetSecureDataAction(secureDataRepository, it)
    }

    override fun performCreate() {
        super.performCreate()
        // Writes go to checked, not checkedChanges, so restoring the switch from data starts
        // neither the reset flow nor the disable flow.
        untilDestroy(buttonsState.observable.throttleUi()) { applyDataState(it) }
        untilDestroy(qrCodeCheckControl.checkedChanges.observable) { applyQrCodeEnabled(it) }
        bindActions()
    }

    private fun bindActions() {
        untilDestroy(moreMenuCommand.observable) {
            analyticsManager.reportTimedEvent(
                CATEGORY,
                ACTION_SWITCH_CHANGE,
                LABEL_TAP
            )
        }
        untilDestroy(deactivateQrCodeFeatureAction.observable) {
            analyticsManager.reportTimedEvent(
                CATEGORY,
                ACTION_SWITCH_DEACTIVATE,
                LABEL_TAP
            )
        }
        untilDestroy(qrCodeCheckedAction.observable) {
            analyticsManager.reportTimedEvent(
                CATEGORY,
                ACTION_UNCHECK,
                if (it) LABEL_SUCCESS_LOWER else LABEL_ERROR_LOWER
            )
        }
    }

    private fun identityUserInfo(it: UserInfo) = it

    /**
     * Example: settings qrIdentityEnabled true and user isQrIdentityEnabled false give Data(true,
     * false, true); settings false gives all false whatever the user info; missing user info
     * counts as not enabled, so the more button shows.
     */
    private fun buildData(o: Any): Data {
        val isFeatureAvailable = settingsState.valueOrNull?.qrIdentityEnabled ?: false
        val isQrCodeEnabled = isFeatureAvailable && userInfoState.valueOrNull?.isQrIdentityEnabled ?: false
        val isMoreButtonVisible = isFeatureAvailable && userInfoState.valueOrNull?.isQrIdentityEnabled != true
        return Data(
            isFeatureAvailable = isFeatureAvailable,
            isQrCodeEnabled = isQrCodeEnabled,
            isMoreButtonVisible = isMoreButtonVisible
        )
    }

    private fun bindClearSecureData(secureDataRepository: SecureDataRepository, obs: Observable<Unit>): Disposable = obs
        .flatMap { secureDataRepository.clearSecureData().andThen(Observable.just(it)) }
        .subscribe()

    private fun bindCheckedAction(obs: Observable<Boolean>): Disposable = obs.subscribe { isChecked ->
        acceptValue(qrCodeCheckControl.checked, isChecked)
        if (isChecked) {
            acceptUnit(refreshQrCodeAction)
        }
    }

    private fun bindToggleAction(obs: Observable<Unit>): Disposable = obs
        .throttleFirstMillis()
        .subscribe {
            // The cast throws if checked holds no value yet, so a toggle expects the switch state
            // to be set first; the inverted value goes through applyQrCodeEnabled, so toggling an
            // enabled switch leads to the confirm dialog.
            val isChecked = qrCodeCheckControl.checked.value as Boolean
            acceptValue(qrCodeCheckControl.checkedChanges, !isChecked)
            acceptUnit(scrollToQrCommand)
        }

    private fun bindResetSecureDataAction(secureDataRepository: SecureDataRepository, obs: Observable<Unit>) =
        obs.flatMap { secureDataRepository.clearSecureData().andThen(Observable.just(it)) }
            .subscribe { acceptUnit(moreMenuCommand) }

    private fun bindDeactivateQrCodeFeature(
        securityRepository: SecureDataRepository,
        actionObservable: Observable<Unit>
    ) = actionObservable
        .throttleFirstMillis()
        .withLatestFrom(progressState.observable.startWith(false)) { unit: Unit, isProgress: Boolean -> unit to isProgress }
        .filter { (_, isProgress) -> !isProgress }
        .map { (unit, _) -> unit }
        .flatMapSingle { securityRepository.getSecureData() }
        .flatMapSingle(::disableQrCodeFeature)
        .doOnError { handleCommonErrorWithDefaults(it); acceptValue(qrCodeCheckControl.checked, true) }
        .retry()
        .subscribe { applyDisableResponse(it) }

    private fun disableQrCodeFeature(secureUserInfo: SecureUserInfo): Single<QrIdentityDisableResponse> {
        // Progress is set to true on subscribe and false in doFinally, whether the request
        // succeeds, fails or is disposed.
        val progressConsumer = progressState.consumer
        return qrRepository.getClientHello().map { it as QrIdentityDisableResponse }
            .doOnSubscribe { progressConsumer.accept(true) }
            .doFinally { progressConsumer.accept(false) }
    }

    /**
     * Example: qrIdentityDisabled true leaves the switch off, refreshes the QR code and clears
     * secure data; false turns the switch back on and only refreshes.
     */
    private fun applyDisableResponse(response: QrIdentityDisableResponse) {
        val isQrIdentityDisabled = response.qrIdentityDisabled
        acceptValue(qrCodeCheckControl.checked, !isQrIdentityDisabled)
        acceptUnit(refreshQrCodeAction)
        if (isQrIdentityDisabled) {
            acceptUnit(clearSecureDataAction)
        }
    }

    private fun bindDeactivateAction(requests: Observable<Unit>): Disposable {
        return requests.subscribe {
            // A separate dialog subscription is made for each request and kept until destroy;
            // confirming continues to the deactivate chain.
            untilDestroy(confirmDialogControl.showForResult(it)) { isConfirmed ->
                if (isConfirmed) {
                    acceptUnit(deactivateQrCodeFeatureAction)
                } else {
                    // Declining undoes the user's switch-off.
                    acceptValue(qrCodeCheckControl.checked, true)
                }
            }
        }
    }

    private fun identitySettings(settings: Settings) = settings

    private fun loadSettings(settingsRepository: SettingsRepository, _unit: Unit) = settingsRepository.fetchSettings()

    private fun isFeatureAvailable(it: Settings) = it.qrIdentityEnabled

    /**
     * Used as a delay selector, so each reload is held until the shimmer source emits false.
     */
    private fun waitForIdle(shimmerProgressObservable: Observable<Boolean>, _unit: Unit): Observable<Boolean> {
        return shimmerProgressObservable
            .filter { !it }
    }

    /**
     * Routes only changes pushed into checkedChanges; true resets secure data, false asks for
     * confirmation before disabling.
     */
    private fun applyQrCodeEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            acceptUnit(resetSecureDataAction)
        } else {
            acceptUnit(activateQrCodeFeatureAction)
        }
    }

    private fun applyDataState(it: Data) = acceptValue(qrCodeCheckControl.checked, it.isQrCodeEnabled)

    /**
     * Category, action and label texts passed to reportTimedEvent.
     */
    private companion object {
        const val CATEGORY = "Экран профиля пользователя"
        const val ACTION_SWITCH_CHANGE = "включение свитчера \"QR идентификация\""
        const val ACTION_SWITCH_DEACTIVATE = "выключение свитчера \"QR идентификация\""
        const val ACTION_UNCHECK = "подключение услуги \"QR идентификация\""
        const val LABEL_TAP = "тап"
        const val LABEL_SUCCESS_LOWER = "успех"
        const val LABEL_ERROR_LOWER = "ошибка"
    }
}
