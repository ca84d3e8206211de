/*
 * Drives the settings screen for a registered user by wiring toggle actions, use cases and
 * commands together, with most of its states and use cases coming from the delegated
 * SettingsCommon. At creation it attaches its child presentation models, loads settings from the
 * repository and passes them to ralveNoPm. Each toggle is dropped when it matches the stored
 * state; otherwise it starts a request that holds errorState at true until it ends. On success the
 * response is written back into themeState and visibleState. On failure the error is routed
 * through handleError and the stream is resubscribed.
 */
package com.norroria.welreza.client.android.ui.setting.registered

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.ralveno.RalveNoPm
import com.norroria.welreza.client.android.ui.setting.SettingsCommon
import io.reactivex.Observable
import io.reactivex.Single
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.domain.model.ns.PushSubscriptionEvent
import ru.welreza.android.domain.model.ud.AutoAddState
import ru.welreza.android.domain.provider.api.AuthEsiaApi
import ru.welreza.android.domain.usecase.setting.UpdateAutoAddState
import ru.welreza.android.domain.usecase.ud.GetEsiaActivationInfo
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.core.rxpm.createUseCase
import ru.welreza.entities.settings.Settings
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * Members used here but not declared, such as the states, commands, dialogs and use cases, come
 * through the SettingsCommon delegation to baseSettings or from ScreenPresentationModel.
 */
class RegisteredUserSettingsPm(
    private val baseSettings: SettingsCommon,
    private val updateAutoAddState: UpdateAutoAddState,
    private val networkHelper: NetworkHelper,
    val ralveNoPm: RalveNoPm,
    private val settingsRepository: SettingsRepository,
    authEsiaApi: AuthEsiaApi
) : ScreenPresentationModel(),
    SettingsCommon by baseSettings {

    /**
     * Toggle input for the fio-and-address flag, gated by isFioAddressEnabledChanged.
     */
    val fioAndAddressAction = Action<Boolean>()
    val autoAddNameAction = Action<Boolean>()
    /**
     * Fired once in onCreate, after its subscription is in place.
     */
    private val loadSettingsAction = Action<Unit>()

    val autoAddNameCommand = Command<Unit>()
    /**
     * Emitted by handleError instead of the common handler when the error carries code 2710.
     */
    val autoAddNameState = Command<Unit>()
    val fioAndAddressCommand = Command<Unit>()
    val fioAndAddressErrorCommand = Command<Unit>()

    val autoAddDialog = dialogControl<Unit, Unit>()

    val fioAndAddressDialog = dialogControl<Unit, Unit>()

    /**
     * Built here from the same repository the settings load uses and called only by
     * requestFioAddressUpdate.
     */
    private val getEsiaActivationInfo = GetEsiaActivationInfo(authEsiaApi, settingsRepository)

    val fioAndAddressUseCase = createUseCase<Unit, Unit>()

    /**
     * Its state value holds the last requested flag, so repeated identical actions are filtered
     * out.
     */
    val autoAddUseCase = createUseCase<Boolean, Boolean>()

    /**
     * Only raises a flag, and the next performBind consumes it to fire selectColorCommand.
     */
    fun showFioAddressDialog() {
        isSystemSettingsWasOpenedState.acceptValue(true)
    }

    fun confirmFioAddress() {
        closeCommand.acceptValue(Unit)
        showFioAddressDialog()
    }

    fun setAutoAddEnabled(isEnabled: Boolean) {
        deleteAccountUseCase.emitAction(isEnabled)
    }

    /**
     * When offline, reports a ConnectionException through handleError and returns false, so
     * callers can skip the request.
     */
    fun isNetworkAvailable(): Boolean {
        if (networkHelper.isOffline()) {
            handleError(ConnectionException())
            return false
        }
        return true
    }

    /**
     * Runs on each bind: it requests user info and emits false to clearCacheUseCase, while
     * requestFioAddressUpdate success emits true.
     */
    override fun performBind() {
        super.performBind()
        userInfoUseCase.emitAction(Unit)
        clearCacheUseCase.emitAction(false)
        if (isSystemSettingsWasOpenedState.value) {
            // The flag is cleared before the command, so one showFioAddressDialog call yields one
            // selectColorCommand.
            isSystemSettingsWasOpenedState.acceptValue(false)
            selectColorCommand.acceptValue(Unit)
        }
    }

    override fun onCreate() {
        super.onCreate()
        baseSettings.presentationModel.attachToParent(this)
        ralveNoPm.attachToParent(this)
        // switchMapSingle drops a pending load when a new one is triggered, so only the latest
        // settings reach ralveNoPm.
        loadSettingsAction
            .observable
            .switchMapSingle { loadSettings() }
            .subscribeFunction { applySettings(settings = it) }

        loadSettingsAction.acceptUnit()

        // retry resubscribes after a failure, so one failed request does not end the toggle
        // stream. doOnError restores visibleState before the resubscription.
        fioAndAddressAction
            .observable
            .filter { isFioAddressEnabledChanged(it) }
            .flatMap { enableFioAndAddressUpdate(isEnabled = it) }
            .doOnError { handleFioAndAddressError(it) }
            .retry()
            .subscribe { state -> applyAutoAddState(state) }
            .untilDestroy()

        autoAddNameAction
            .observable
            .filter { isAutoAddStateChanged(it) }
            .flatMap { enableAutoAddName(isEnabled = it) }
            .doOnError { handleAutoAddNameError(it) }
            .retry()
            .subscribe { state -> applyAutoAddStateUpdate(state) }
            .untilDestroy()

        // Each change of the notifications switch becomes a push subscription event.
        notificationsCheck.checkedChanges
            .observable
            .subscribeFunction { updatePushSubscription(isEnabled = it) }

        saveUseCase.subscribeUseCase { autoAddNameCommand.acceptValue(Unit) }
        colorThemeUseCase.subscribeUseCase { fioAndAddressCommand.acceptValue(Unit) }

        fioAndAddressUseCase.subscribeUseCase { fioAndAddressErrorCommand.acceptValue(Unit) }

        // Failures with code 2711 or 2712 are not reported, but progressState is re-emitted in
        // every failure case.
        autoAddUseCase
            .actions
            .filter { isFioAddressStateChanged(it) }
            .flatMapSingle { requestFioAddressUpdate(isEnabled = it) }
            .doOnError { handleFioAddressError(it) }
            .retry()
            .subscribe { address -> onFioAddressSaved(address) }
            .untilDestroy()
    }

    private fun loadSettings() = settingsRepository.fetchSettings()

    private fun applySettings(settings: Settings) {
        ralveNoPm.onSettingsChanged(settings)
    }

    /**
     * Passes only while progressState is true and the value differs from visibleState. For
     * example, with progress true and visible false, a true toggle passes, and with progress false
     * nothing passes.
     */
    private fun isFioAddressEnabledChanged(isEnabled: Boolean): Boolean {
        return progressState.value && isEnabled != visibleState.value
    }

    private fun isAutoAddStateChanged(isEnabled: Boolean): Boolean {
        // If themeState has no value yet, valueOrNull is null and any boolean passes.
        return isEnabled != themeState.valueOrNull
    }

    private fun enableAutoAddName(isEnabled: Boolean): Observable<AutoAddState> {
        openSilentModeCommand.consumer.accept(R.string.ym_target_setting_auto_add_name)
        // doFinally below lowers this flag on success, error or disposal, so progress never stays
        // on.
        errorState.consumer.accept(true)
        // Only the name argument is set; the fio-and-address argument is null.
        updateAutoAddState.setArgs(UpdateAutoAddState.Args(isEnabled, null))
        return (updateAutoAddState.createObservable() as Observable<AutoAddState>)
            .doFinally {
                errorState.consumer.accept(false)
            }
    }

    /**
     * Both flags are taken from the server response, not from the requested value.
     */
    private fun applyAutoAddStateUpdate(state: AutoAddState) {
        themeState.consumer.accept(state.isAutoAddName)
        visibleState.consumer.accept(state.isAutoAddFioAndAddress)
    }

    private fun handleAutoAddNameError(it: Throwable) {
        handleError(it)
        // Re-emits the stored value, which only changes on success, so observers get the state
        // from before the failed toggle.
        themeState.valueOrNull?.let { themeState.acceptValue(it) }
    }

    private fun handleError(it: Throwable) {
        if (MobileApiException.isCode2710(it)) {
            autoAddNameState.consumer.accept(Unit)
        } else {
            handleCommonError(it)
        }
    }

    private fun updatePushSubscription(isEnabled: Boolean) {
        // A true value maps to All and a false value to Disabled.
        if (isEnabled) {
            refreshUseCase.emitAction(PushSubscriptionEvent.All)
        } else {
            refreshUseCase.emitAction(PushSubscriptionEvent.Disabled)
        }
    }

    private fun isFioAddressStateChanged(it: Boolean): Boolean =
        it != autoAddUseCase.getStateValue()

    // Turns ESIA activation on or off, showing progress while the request runs
    private fun requestFioAddressUpdate(isEnabled: Boolean): Single<String> {
        // The state is set before the request starts, so a second identical action while this one
        // runs is dropped by isFioAddressStateChanged.
        autoAddUseCase.updateState(isEnabled)
        return if (isEnabled) {
            getEsiaActivationInfo.fetchProfile()
                .doOnSubscribe { errorState.consumer.accept(true) }
                .doFinally { errorState.consumer.accept(false) }
        } else {
            // The cast gives both branches the type Single<String>.
            getEsiaActivationInfo.fetchStatus().map { it as String }
                .doOnSubscribe { errorState.consumer.accept(true) }
                .doFinally { errorState.consumer.accept(false) }
        }
    }

    private fun onFioAddressSaved(it: String) {
        // Any successful response emits true to clearCacheUseCase.
        clearCacheUseCase.emitAction(true)
    }

    private fun handleFioAddressError(error: Throwable) {
        if (!MobileApiException.isCode2711(error) && !MobileApiException.isCode2712(error)) {
            handleError(error)
        }
        progressState.consumer.accept(progressState.value)
    }

    private fun handleFioAndAddressError(it: Throwable) {
        handleError(it)
        // Re-emits the unchanged fio-and-address flag after a failure, matching
        // handleAutoAddNameError for the name flag.
        visibleState.valueOrNull?.let {
            visibleState.acceptValue(it)
        }
    }

    private fun enableFioAndAddressUpdate(isEnabled: Boolean): Observable<AutoAddState> {
        openSilentModeCommand.consumer.accept(R.string.ym_target_setting_auto_add_fio_and_address)
        errorState.consumer.accept(true)
        // Mirror of enableAutoAddName, but only the fio-and-address argument is set and the name
        // argument is null.
        updateAutoAddState.setArgs(UpdateAutoAddState.Args(null, isEnabled))
        return (updateAutoAddState.createObservable() as Observable<AutoAddState>)
            .doFinally {
                errorState.consumer.accept(false)
            }
    }

    private fun applyAutoAddState(state: AutoAddState) {
        themeState.consumer.accept(state.isAutoAddName)
        visibleState.consumer.accept(state.isAutoAddFioAndAddress)
    }

    fun onSubmitClicked() {
        // Shows the logout dialog unless showFioAddressDialog has set the flag and no bind has
        // cleared it yet. Otherwise it shows a toast.
        if (!isSystemSettingsWasOpenedState.value) {
            logoutDialog.show(Unit)
        } else {
            showToastCommand.acceptUnit()
        }
    }

    fun onCancelClicked() {
        // Emits false to deleteAccountUseCase, as setAutoAddEnabled(false) would, then shows the
        // toast.
        deleteAccountUseCase.emitAction(false)
        showToastCommand.acceptUnit()
    }
}
