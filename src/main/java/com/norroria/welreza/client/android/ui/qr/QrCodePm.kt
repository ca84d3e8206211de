/*
 * Drives the QR code screen. On create it checks that the QR feature is connected, loads the code
 * and then watches its TOTP validity. Code, lifetime text, validity and settings are combined into
 * one UI state. Actions form a chain: refresh or a successful device auth starts the auth check,
 * which starts loading, whose success starts TOTP watching. Load errors clear the code and are
 * routed by type to an auth-required command, a time-sync dialog, the error command or common
 * handling, and analytics events record the first open and refresh and share taps.
 */
package com.norroria.welreza.client.android.ui.qr

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.qr.SecureUserInfo
import ru.welreza.entities.settings.Settings
import ru.welreza.feature.qrAuth.ui.NavigationHelper
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator

/**
 * The settings repository is used only to build settingsState, so it is not kept as a field.
 */
class QrCodePm(
    private val qrCodeGenerationService: QrCodeGenerationService,
    private val qrFeatureActivator: QrFeatureActivator,
    private val secureDataRepository: SecureDataRepository,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider,
    settingsRepository: SettingsRepository
) : ScreenPresentationModel() {

    /**
     * Render-ready screen state; the code layout and the expired layout are always opposite, as
     * set in combineQrCodeState.
     */
    data class QrCodeUiData(
        val isQrCodeVisible: Boolean,
        val isQrCodeExpiredLayoutVisible: Boolean,
        val qrCodeDescriptionText: String,
        val qrCodeData: String?,
        val isFlocktoryVisible: Boolean
    )

    /**
     * Wraps the code text so that null can travel through State; null means no code is loaded.
     */
    data class QrCodeData(
        val data: String?
    )


    /**
     * Settings are fetched once at construction, and uiState cannot emit until they arrive,
     * because combineLatest needs a value from each source.
     */
    private val settingsState = settingsRepository.fetchSettings().toObservable()
        .toState { passThroughSettings(it) }

    val refreshAction = handledBy(PresentationModel.Action<Unit>(), ::bindRefreshClick)
    /**
     * Only SUCCESS continues to the auth check; the other results end in an error path.
     */
    val authResultAction = handledBy(PresentationModel.Action<NavigationHelper.DeviceAuthResult>(), ::bindDeviceAuthResult)
    private val dismissAction = PresentationModel.Action<Unit>()
    private val confirmAction = PresentationModel.Action<Unit>()
    /**
     * Internal steps of the load chain run in order: auth check, then load, then TOTP watching.
     */
    private val authCheckAction = handledBy(PresentationModel.Action<Unit>(), ::bindAuthCheck)
    private val loadQrDataAction = handledBy(PresentationModel.Action<Unit>(), ::bindLoadQrData)
    private val timeSyncDialogAction = handledBy(PresentationModel.Action<Unit>(), ::bindTimeSyncDialog)
    private val totpStateAction =  handledBy(PresentationModel.Action<Unit>(), ::bindTotpState)

    val shareAction = PresentationModel.Action<Unit>()

    /**
     * Starts true and is kept with savedState; bindUserActions sets it false after the open event,
     * so later creations skip that event.
     */
    private val isFirstScreenOpeningState: PresentationModel.State<Boolean> by savedState(true)

    /**
     * Starts VALID, so a code shows as soon as data arrives; TOTP watching may later set a state
     * that hides it.
     */
    private val totpState = PresentationModel.State(QrCodeGenerationService.TotpState.VALID)
    private val qrCodeDataState = PresentationModel.State(QrCodeData(null))
    /**
     * Each change of qrCodeDataState, including the initial null, fetches secure user info again;
     * the data value itself is not used.
     */
    private val qrCodeDescriptionState = qrCodeDataState.observable.flatMapSingle(::fetchSecureUserInfo)
        .toState { formatLifetime(it) }

    /**
     * Emits only after all four sources have emitted once, and rebuilds the whole UI data on any
     * later change.
     */
    val uiState: PresentationModel.State<QrCodeUiData> = Observable.combineLatest(
        qrCodeDataState.observable,
        qrCodeDescriptionState.observable,
        totpState.observable,
        settingsState.observable,
        ::combineQrCodeState,
    ).toState { passThroughUiData(it) }

    val authRequiredCommand = PresentationModel.Command<Unit>()
    /**
     * Fires when the time-sync dialog returns true.
     */
    val confirmCommand = confirmAction.observable.throttleUi().toCommand()
    /**
     * Fed by defaultAction, which is dismissAction; error paths also push units into it directly.
     */
    val errorCommand = defaultAction.observable.throttleUi().toCommand()
    val shareCommand: PresentationModel.Command<String> = shareAction.observable.throttleUi().toCommand { buildShareUrl() }

    private fun buildShareUrl(): String {
        return "https://ris.promo/?what_id=674da44635783f878d10483d&utm_source=prf&utm_medium=cpc&utm_campaign=26.06_test_QR%7Cs%7Cprf%7Cm%7Ccpc%7Cpl%7Cinapp%7Ccr%7Cbanner"
    }


    /**
     * Time-sync dialog; its Boolean result decides whether confirmAction fires.
     */
    val dialogControl: DialogControl<Unit, Boolean> = dialogControl()

    // Errors are handled and the chain resubscribes, so later actions still load the code
    private fun bindLoadQrData(actions: Observable<Unit>) =
        actions.flatMapSingle { fetchQrCodeData() }
            .doOnError(this::onQrCodeFetchError)
            .retry()
            .subscribe(this::onQrCodeReceived)

    @Suppress("UNCHECKED_CAST")
    private fun fetchQrCodeData(): SingleSource<String> {
        return qrCodeGenerationService.getTotpState() as SingleSource<String>
    }

    /**
     * Clears the code first, so the UI switches to the expired layout before the error is routed.
     */
    private fun onQrCodeFetchError(throwable: Throwable) {
        acceptValue(qrCodeDataState, QrCodeData(null))
        handleQrCodeError(throwable)
    }

    /**
     * On success, stores the code, resets validity to VALID and then starts TOTP watching.
     */
    private fun onQrCodeReceived(qrCodeData: String) {
        Logger.debug { "getQrCodeDataAction: $qrCodeData" }
        acceptValue(qrCodeDataState, QrCodeData(qrCodeData))
        acceptValue(totpState, QrCodeGenerationService.TotpState.VALID)
        acceptUnit(totpStateAction)
    }

    private fun bindDeviceAuthResult(deviceResultActions: Observable<NavigationHelper.DeviceAuthResult>) =
        deviceResultActions.subscribe(::onDeviceAuthResult)

    /**
     * Missing biometrics or a missing device credential become QR generation errors and are routed
     * by type; cancel and unknown failure go straight to the error command.
     */
    private fun onDeviceAuthResult(result: NavigationHelper.DeviceAuthResult) = when (result) {
        NavigationHelper.DeviceAuthResult.SUCCESS -> {
            acceptUnit(authCheckAction)
        }

        NavigationHelper.DeviceAuthResult.NO_BIOMETRICS -> {
            handleQrCodeError(QrCodeGenerationService.QrCodeGenerationError.NoBiometricsError)
        }

        NavigationHelper.DeviceAuthResult.NO_DEVICE_CREDENTIAL -> {
            handleQrCodeError(QrCodeGenerationService.QrCodeGenerationError.UnrecoverableKeyError)
        }

        NavigationHelper.DeviceAuthResult.CANCELED -> {
            acceptUnit(errorCommand)
        }
        NavigationHelper.DeviceAuthResult.UNKNOWN_FAIL -> {
            acceptUnit(errorCommand)
        }
    }

    override val defaultAction get() = dismissAction
    private fun bindRefreshClick(actions: Observable<Unit>) = actions.throttleUi().subscribe(this::onRefreshClick)

    /**
     * Refresh reruns the auth check instead of loading, so a disconnected feature shows the error
     * rather than a reload.
     */
    private fun onRefreshClick(it: Unit) {
        acceptUnit(authCheckAction)
    }

    private fun bindAuthCheck(actions: Observable<Unit>) = actions.subscribe(this::onAuthCheck)

    /**
     * Loads only when the QR feature reports as connected; otherwise it emits the error command.
     */
    private fun onAuthCheck(action: Unit) {
        if (qrFeatureActivator.isQrConnected()) {
            acceptUnit(loadQrDataAction)
        } else {
            acceptUnit(errorCommand)
        }
    }

    /**
     * untilDestroy ties each dialog result to the model's lifetime, and only a true result fires
     * confirmAction.
     */
    private fun bindTimeSyncDialog(actions: Observable<Unit>): Disposable {
        return actions.subscribe {
            untilDestroy(dialogControl.showForResult(Unit)) { r -> if (r) acceptUnit(confirmAction) }
        }
    }

    /**
     * Order matters: the two specific error subtypes must be matched before the general
     * QrCodeGenerationError, or they would fall into the error command.
     */
    private fun handleQrCodeError(e: Throwable) {
        when (e) {
            is QrCodeGenerationService.QrCodeGenerationError.AuthRequiredError ->
                acceptUnit(authRequiredCommand)
            is QrCodeGenerationService.QrCodeGenerationError.NeedTimeSyncError ->
                acceptUnit(timeSyncDialogAction)
            is QrCodeGenerationService.QrCodeGenerationError ->
                acceptUnit(errorCommand)
            else ->
                // Other failures go to the screen's common error handling
                handleCommonError(e)
        }
    }

    private fun fetchSecureUserInfo(data: QrCodeData): SingleSource<SecureUserInfo> {
        return secureDataRepository.getSecureData()
    }

    /**
     * A null TTL gives an empty description. Under 60 the seconds plural is used, so 45 gives 45
     * seconds. Otherwise whole minutes are shown: 150 gives 2.
     */
    private fun formatLifetime(info: SecureUserInfo): String {
        val ttlSec = info.totpTtlInSec ?: return  ""
        return if (ttlSec < 60) {
            stringProvider.getFormattedQuantityString(
                R.plurals.qr_lifetime_in_seconds,
                ttlSec,
                ttlSec
            )
        } else {
            // Integer division rounds down, so 119 seconds shows as 1 minute.
            val ttlMin = ttlSec / 60
            stringProvider.getFormattedQuantityString(
                R.plurals.qr_lifetime_in_minutes,
                ttlMin,
                ttlMin
            )
        }
    }

    private fun combineQrCodeState(
        qrCodeData: QrCodeData,
        qrCodeDescription: String,
        totpStatus: QrCodeGenerationService.TotpState,
        settings: Settings,
        ): QrCodeUiData {
        // The code shows only when data is present and TOTP is VALID; the data is still passed
        // along when it is hidden.
        val qrVisible = qrCodeData.data != null && totpStatus == QrCodeGenerationService.TotpState.VALID

        return QrCodeUiData(
            isQrCodeVisible = qrVisible,
            isQrCodeExpiredLayoutVisible = !qrVisible,
            qrCodeDescriptionText = qrCodeDescription,
            qrCodeData = qrCodeData.data,
            isFlocktoryVisible = settings.isQrFlocktoryEnabled
        )
    }


    /**
     * Identity transform, used as the toState mapper.
     */
    private fun passThroughSettings(value: Settings) = value

    private fun passThroughUiData(value: QrCodeUiData) = value

    /**
     * Each trigger subscribes to observeQrState through flatMap and forwards every emitted state
     * into totpState.
     */
    private fun bindTotpState(actions: Observable<Unit>): Disposable {
        return actions
            .flatMap { fetchTotpState() }
            .subscribe(::onTotpStateChanged)
    }

    @Suppress("UNCHECKED_CAST")
    private fun fetchTotpState(): ObservableSource<QrCodeGenerationService.TotpState> {
        return qrCodeGenerationService.observeQrState() as ObservableSource<QrCodeGenerationService.TotpState>
    }

    private fun onTotpStateChanged(state: QrCodeGenerationService.TotpState) {
        Logger.debug { "totpState: $state" }
        acceptValue(totpState, state)
    }

    private fun logRefreshTap(it: Unit) {
        analyticsManager.reportTimedEvent(
            "Экран генерации QR кода",
            "кнопка \"Обновить QR-код\"",
            "тап"
        )
    }

    /**
     * Bound to shareAction in bindUserActions, so it reports share taps.
     */
    private fun logBannerTap(it: Unit) {
        analyticsManager.reportTimedEvent(
            "Экран генерации QR кода",
            "баннер \"Flocktory\"",
            "тап"
        )

    }

    /**
     * Starts the chain on creation: the auth check, then the code load if the feature is
     * connected.
     */
    override fun performCreate() {
        super.performCreate()
        acceptUnit(authCheckAction)
        bindUserActions()
    }

    private fun bindUserActions() {
        // Reports the open event only while the saved flag is still true, then clears it.
        if (isFirstScreenOpeningState.value) {
            analyticsManager.reportTimedEvent(
                "Экран генерации QR кода",
                "self",
                "открытие_экрана"
            )
            acceptValue(isFirstScreenOpeningState, false)
        }

        // Tap logging is throttled separately from the handling of the same actions and stays
        // bound until destroy.
        untilDestroy(refreshAction.observable.throttleUi(), ::logRefreshTap)

        untilDestroy(shareAction.observable.throttleUi(), ::logBannerTap)


    }

    companion object


}
