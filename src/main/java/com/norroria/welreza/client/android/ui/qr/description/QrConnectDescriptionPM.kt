/*
 * Drives a screen that connects a QR-based confirmation service, turning user actions into RxPM
 * commands, dialogs and analytics events. Start, resume and retry events pass a network check and
 * a clock check, then branch on the cached user info: to a wrong-time dialog, to a retry or PEP
 * prompt, or to the first DSKPP process info. DSKPP registration starts when the activator calls
 * the navigator's openCamera and data is not yet secured; it waits for an SMS code and may create
 * a key first. Errors from the service's process stream become alert dialogs, and every dialog
 * result stops the service and finishes the screen.
 */
package com.norroria.welreza.client.android.ui.qr.description

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.ui.qr.inputsms.QrInputSmsPM.AlertType
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import me.soldavio.rxpm.PresentationModel.Action
import me.soldavio.rxpm.PresentationModel.Command
import me.soldavio.rxpm.PresentationModel.State
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.qr.QrScreenNavigator
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.safety.DskppRegistrationService
import ru.welreza.android.domain.safety.DskppRegistrationService.DskppError
import ru.welreza.android.domain.safety.DskppRegistrationService.ProcessState
import ru.welreza.android.domain.safety.KeyManager
import ru.welreza.android.domain.safety.QrConnectLaunchType
import ru.welreza.android.domain.sms.SmsCodeReceiver
import ru.welreza.android.domain.time.TimeProvider
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.SuggestsRepository
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.feature.qrAuth.logCurrentTime
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator
import ru.welreza.mobileapp.network.api.MobileApiException.Companion.isCode1026
import ru.welreza.mobileapp.network.api.MobileApiException.Companion.isCode3400
import ru.welreza.mobileapp.network.api.MobileApiException.Companion.isCode3401
import ru.welreza.mobileapp.network.api.MobileApiException.Companion.isCode3402

class QrConnectDescriptionPM(
    initialPepStatus: Boolean,
    getUserInfo: GetUserInfo,
    private val keyManager: KeyManager,
    private val dskppService: DskppRegistrationService,
    private val smsCodeReceiver: SmsCodeReceiver,
    private val qrFeatureActivator: QrFeatureActivator,
    private val timeProvider: TimeProvider,
    private val analyticsManager: AnalyticsManager,
    private val networkStateManager: NetworkStateManager,
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val suggestsRepository: SuggestsRepository,
    private val secureDataRepository: SecureDataRepository,
    private val crashlyticsManager: CrashlyticsManager,
    private val stringProvider: StringProvider,
) : ScreenPresentationModel() {

    /**
     * Starts from the user-info stream, but connectAction and refreshAction also overwrite it with
     * freshly fetched info; the time-sync branches read it through valueOrNull, so a missing value
     * counts as not registered.
     */
    private val userInfoState = getUserInfo.observeUserInfo().toState { it }
    /**
     * Gates the onboarding loading indicator in performCreate: that chain reacts only when this is
     * true.
     */
    private val enabledState = State(initialPepStatus)
    val loadingState = State(false)
    val processingState = State<Boolean>()

    val startAction = Action<Unit>()
    val resumeAction = Action<Unit>()
    private val retryAction = Action<Unit>()
    /**
     * A true value (PEP active after a refresh) re-runs the time-sync check through retryAction;
     * false values are only tracked as a failed result.
     */
    private val pepAction = Action<Boolean>().handledBy { observable ->
        observable
            .filter { isSuccess -> isSuccess }
            .subscribe { retryAction.acceptUnit() }
    }
    private val proceedAction = Action<Unit>()
    /**
     * Merges explicit retries with throttled resumes. When offline, each event sends
     * connectionCommand and is then dropped, so nothing downstream runs without a network. The
     * emitted Boolean is true when a remote time is known or the local time is trusted.
     */
    private val timeSyncAction = Observable
        .merge(retryAction.observable, resumeAction.observable.throttleFirstMillis())
        .doOnNext {
            if (!networkStateManager.isNetworkAvailable()) {
                connectionCommand.acceptValue(true)
            }
        }
        .filter { networkStateManager.isNetworkAvailable() }
        .map {
            crashlyticsManager.logCurrentTime(timeProvider.remoteTime)
            timeProvider.remoteTime != null || timeProvider.isTimeTrusted
        }
        .toAction()
    val rulesAction = Action<Unit>()
    val settingsAction = Action<Unit>()
    val lockAction = Action<Unit>()
    /**
     * Fetches user info again when online and stores it; only a registered user triggers a new
     * time-sync pass.
     */
    val connectAction = Action<Unit>().handledBy { observable ->
        observable
            .doOnNext {
                if (!networkStateManager.isNetworkAvailable()) {
                    connectionCommand.acceptValue(true)
                }
            }
            .filter { networkStateManager.isNetworkAvailable() }
            .flatMap { getUserInfo.createObservable() }
            .doOnNext { info -> userInfoState.acceptValue(info) }
            .filter { info -> info.isRegistered }
            .subscribe { retryAction.acceptUnit() }
    }
    /**
     * Unlike connectAction, lets every fetched info through and reports whether its PEP status is
     * ACTIVE to pepAction, which both tracks and possibly retries.
     */
    val refreshAction = Action<Unit>().handledBy { observable ->
        observable
            .doOnNext {
                if (!networkStateManager.isNetworkAvailable()) {
                    connectionCommand.acceptValue(true)
                }
            }
            .filter { networkStateManager.isNetworkAvailable() }
            .flatMap { getUserInfo.createObservable() }
            .doOnNext { info -> userInfoState.acceptValue(info) }
            .subscribe { pepAction.acceptValue(userInfoState.valueOrNull?.pepStatus == PepStatus.ACTIVE) }
    }
    val dialogResultAction = Action<Unit>().handledBy { observable ->
        observable.subscribe { proceedAction.acceptUnit() }
    }
    val takeOneAction = Action<Unit>()
    /**
     * Marks data as secured before connecting QR, so a later openCamera goes straight to
     * connectCommand; the throttle drops repeated taps. skipAction stores false and navigates
     * instead.
     */
    val smsAction = Action<Unit>().handledBy { observable ->
        observable
            .throttleFirstMillis()
            .flatMapCompletable {
                secureDataRepository.setDataSecured(true)
                    .doOnComplete { qrFeatureActivator.connectQr() }
            }
            .subscribe()
    }
    val skipAction = Action<Unit>().handledBy { observable ->
        observable
            .throttleFirstMillis()
            .flatMapCompletable {
                secureDataRepository.setDataSecured(false)
                    .doOnComplete { qrFeatureActivator.navigateToQr() }
            }
            .subscribe()
    }
    private val errorAction = Action<Unit>()
    private val alertAction = Action<AlertType>().handledBy { observable ->
        observable.subscribe { type -> showAlert(type) }
    }

    /**
     * Time not synced: shows the Unit dialog and fires only when the user confirms (true); a false
     * or dismissed result emits nothing. showAlert also fires this after a confirmed WRONG_TIME
     * alert.
     */
    val wrongTimeCommand = timeSyncAction.observable
        .filter { isTimeSynced -> !isTimeSynced }
        .flatMapMaybe { dialogControl.showForResult(Unit) }
        .filter { it }
        .toCommand { }
    /**
     * Synced but not registered, including when no user info has arrived yet.
     */
    val retryCommand = timeSyncAction.observable
        .filter { isTimeSynced -> isTimeSynced }
        .filter { userInfoState.valueOrNull?.isRegistered != true }
        .toCommand { }

    /**
     * Synced and registered, but the PEP status is anything other than ACTIVE, null included. The
     * ACTIVE case is handled in performCreate.
     */
    val pepCommand = timeSyncAction.observable
        .filter { isTimeSynced -> isTimeSynced }
        .filter {
            userInfoState.valueOrNull?.isRegistered == true &&
                userInfoState.valueOrNull?.pepStatus != PepStatus.ACTIVE
        }
        .toCommand { }
    val rulesCommand = rulesAction.observable.throttleFirstMillis().toCommand { PEP_RULES_URL }
    val settingsCommand = settingsAction.observable.throttleFirstMillis().toCommand()
    val lockCommand = lockAction.observable.throttleFirstMillis().toCommand()
    val successCommand = Command<Unit>()
    val connectCommand = Command<Unit>()
    val cancelCommand = Command<Unit>()
    val exitCommand = Command<Unit>()
    /**
     * Fired from handleProcessInfo whenever the first process info after a sync is not STARTED.
     */
    val biometryCommand = errorAction.observable.toCommand { createBiometrySuggestDialogData() }
    val finishCommand = Command<Unit>()

    val dialogControl: DialogControl<Unit, Boolean> = dialogControl()
    val alertDialog: DialogControl<AlertData, Boolean> = dialogControl()

    /**
     * Builds subscriptions that live until destroy. The onboarding branch shows loading only when
     * the repository count plus one equals maxAppearingCount: for a max of 3, a count of 2 gives 3
     * - 2 = 1 and passes. A missing config yields null and never passes. Loading is hidden after
     * firstTimeHoldSec, which is read once here and defaults to 0.
     */
    override fun performCreate() {
        super.performCreate()
        enabledState.observable
            .filter { it }
            .flatMapSingle { suggestsRepository.getSuggestAddress("StartApp", "ConnectQR") }
            .filter { leftAppearancesCount ->
                remoteConfigPreferences.getAuthQrConnectionOnboarding()?.maxAppearingCount?.minus(leftAppearancesCount) == 1
            }
            .doOnNext { showLoading(it) }
            .delay((remoteConfigPreferences.getAuthQrConnectionOnboarding()?.firstTimeHoldSec ?: 0).toLong(), TimeUnit.SECONDS)
            .untilDestroy { hideLoading(it) }

        // Every proceed event, from openCamera or a dialog result, starts a new DSKPP flow with
        // its own subscriptions.
        proceedAction.observable.untilDestroy { startDskppFlow() }
        qrFeatureActivator.qrScreenNavigator = (
            object : QrScreenNavigator {
                // Already-secured data skips registration and asks the view to connect; otherwise
                // registration starts through proceedAction.
                override fun openCamera() {
                    if (secureDataRepository.isDataSecured()) {
                        connectCommand.acceptUnit()
                        return
                    }
                    proceedAction.acceptUnit()
                }

                // Both exits also arm finishFlow, which reports onResumed on the next
                // takeOneAction.
                override fun openScanner() {
                    cancelCommand.acceptUnit()
                    finishFlow()
                }

                override fun closeScreen() {
                    exitCommand.acceptUnit()
                    finishFlow()
                }
            }
        )

        // Synced with PEP ACTIVE: takes only the current process info, and concatMap handles
        // overlapping syncs one after another.
        timeSyncAction.observable
            .filter { isTimeSynced -> isTimeSynced }
            .filter { userInfoState.valueOrNull?.pepStatus == PepStatus.ACTIVE }
            .concatMapSingle { dskppService.observeProcessInfo().firstOrError() }
            .untilDestroy { handleProcessInfo(it) }

        // Only infos that carry a throwable reach the error mapping; the non-null assertion relies
        // on that filter.
        dskppService.observeProcessInfo()
            .filter { it.throwable != null }
            .map { it.throwable!! }
            .untilDestroy { handleSubmitError(it) }

        bindTracking()
    }

    // region trackers
    private fun bindTracking() {
        startAction.observable.untilDestroy { trackOpen() }
        resumeAction.observable.throttleUi().untilDestroy { trackProceed() }
        pepAction.observable.untilDestroy { trackProcessResult(it) }
        dialogResultAction.observable.untilDestroy { trackAuthSuccess() }
        connectCommand.observable.untilDestroy { trackAuthRequest() }
        exitCommand.observable.untilDestroy { trackLockSettings() }
        cancelCommand.observable.untilDestroy { trackLockSettingsTap() }
        smsAction.observable.throttleUi().map { describeSettingsButton() }.untilDestroy { trackScreenEvent(it) }
        skipAction.observable.throttleUi().untilDestroy { trackSkipTap() }
    }
    private fun trackOpen() = analyticsManager.reportTimedEvent(
        OPEN_SCREEN_EVENT,
        SELF_TIMED_EVENT,
        "открытие_экрана"
    )

    private fun trackProceed() = analyticsManager.reportTimedEvent(
        OPEN_SCREEN_EVENT,
        "кнопка \"Подключить услугу\"",
        CLICK_TIMED_EVENT
    )

    private fun trackProcessResult(pepConnectionSuccess: Boolean) = analyticsManager.reportTimedEvent(
        OPEN_SCREEN_EVENT,
        "подключение ПЭП",
        if (pepConnectionSuccess) CONNECTED_PEP_SUCCESS else CONNECTED_PEP_ERROR
    )

    private fun trackAuthSuccess() = analyticsManager.reportTimedEvent(
        OPEN_SCREEN_EVENT,
        "Успешная авторизация устройства",
        "успех"
    )

    private fun trackAuthRequest() = analyticsManager.reportTimedEvent(
        OPEN_SCREEN_EVENT,
        "Запрос авторизации устройства",
        CLICK_TIMED_EVENT
    )

    private fun trackLockSettings() = analyticsManager.reportTimedEvent(
        OPEN_SCREEN_EVENT,
        "Переход в настройки блокировки устройства",
        CLICK_TIMED_EVENT
    )

    private fun trackLockSettingsTap() = analyticsManager.reportTimedEvent(
        OPEN_SCREEN_EVENT,
        "Переход в настройки блокировки устройства",
        CLICK_TIMED_EVENT
    )

    private fun trackScreenEvent(label: String) {
        analyticsManager.reportTimedEvent(
            OPEN_SCREEN_EVENT,
            label,
            CLICK_TIMED_EVENT
        )
    }

    private fun trackSkipTap() = analyticsManager.reportTimedEvent(
        OPEN_SCREEN_EVENT,
        "кнопка \"Пропустить\"",
        CLICK_TIMED_EVENT
    )
    // endregion

    private fun startDskppFlow() {
        // Only completion of the SMS wait matters; its code is ignored here.
        val waitForSms = smsCodeReceiver.waitForCode().ignoreElement()
        val completable = waitForSms.andThen(
            keyManager.getKey().flatMapCompletable { keyAlias ->
                when {
                    // Creates a key only when no alias (null or empty text) exists and the data
                    // was marked secured; otherwise the flow goes on with the current key.
                    keyAlias?.toString().isNullOrEmpty() && secureDataRepository.isDataSecured() -> keyManager.createKey()
                    else -> Completable.complete()
                }
            }
        )

        // Registration starts only after the SMS wait and key step complete; an error there skips
        // the start.
        completable.untilDestroy {
            dskppService.startDskppRegistration(QrConnectLaunchType.DEFAULT)
        }

        // Mirrors STARTED into processingState for every info, and sends successCommand once, on
        // the first OTP_CODE_CONFIRMATION, after which this subscription ends.
        dskppService.observeProcessInfo()
            .doOnNext { crashlyticsManager.log("QrConnectDescriptionPM. dskppRegistrationService.observeProcessState() : ${it.processState}") }
            .doOnNext { processingState.acceptValue(it.processState == ProcessState.STARTED) }
            .filter { it.processState == ProcessState.OTP_CODE_CONFIRMATION }
            .take(1)
            .ignoreElements()
            .untilDestroy {
                successCommand.acceptUnit()
            }
    }

    // Reacts to the first takeOneAction event only
    private fun finishFlow() {
        // take(1) means a later takeOneAction is ignored unless finishFlow is called again.
        takeOneAction.observable
            .take(1)
            .untilDestroy {
                qrFeatureActivator.onResumed()
            }
    }

    /**
     * A STARTED process goes on to the QR screen; any other state shows the biometry suggestion
     * through errorAction.
     */
    private fun handleProcessInfo(processInfo: DskppRegistrationService.ProcessInfo) {
        if (processInfo.processState != ProcessState.STARTED) {
            errorAction.acceptUnit()
        } else {
            qrFeatureActivator.navigateToQr()
        }
    }

    private fun showLoading(pepConnectionPeriodSeconds: Int) = loadingState.acceptValue(true)
    private fun hideLoading(pepConnectionPeriodSeconds: Int) = loadingState.acceptValue(false)

    /**
     * Maps each alert type to a title and message. Only WRONG_TIME gets a set button plus a cancel
     * button; every other type gets a single clear button and a null negative label.
     */
    private fun showAlert(alertType: AlertType?) {
        val titleId: Int
        val messageId: Int

        when (alertType) {
            AlertType.BAD_DOCUMENT -> {
                titleId = R.string.qr_wrong_document_title
                messageId = R.string.qr_wrong_document_message
            }
            AlertType.ANTISPAM -> {
                titleId = R.string.qr_antispam_error_title
                messageId = R.string.qr_antispam_error_text
            }
            AlertType.WRONG_TIME -> {
                titleId = R.string.qr_error_code_expired_title
                messageId = R.string.qr_error_code_expired_message
            }
            AlertType.SOMETHING_WRONG -> {
                titleId = R.string.qr_unknown_error_title
                messageId = R.string.qr_unknown_error_message
            }
            AlertType.SMS_SENDING_ERROR -> {
                titleId = R.string.qr_sms_sending_error_title
                messageId = R.string.qr_sms_sending_error_text
            }
            AlertType.INCORRECT_PHONE_NUMBER -> {
                titleId = R.string.qr_incorrect_phone_number_error_title
                messageId = R.string.qr_incorrect_phone_number_error_text
            }
            null -> throw NoWhenBranchMatchedException()
        }

        val positiveButton = if (alertType == AlertType.WRONG_TIME) R.string.qr_set else R.string.qr_clear
        val negativeButton = if (alertType == AlertType.WRONG_TIME) stringProvider.getString(R.string.qr_cancel) else null

        val data = AlertData(
            stringProvider.getString(titleId),
            stringProvider.getString(messageId),
            stringProvider.getString(positiveButton),
            negativeButton
        )

        // Whatever the answer, the service is stopped and the screen finished; only a confirmed
        // WRONG_TIME alert also emits wrongTimeCommand first.
        alertDialog.showForResult(data)
            .untilDestroy { confirmed ->
                dskppService.stop()
                if (alertType == AlertType.WRONG_TIME && confirmed) wrongTimeCommand.acceptUnit()
                finishCommand.acceptUnit()
            }
    }

    /**
     * Checks run in order, so a DskppError is handled before any API code check. An unmatched
     * error stops the service and goes to the common error handler with defaults.
     */
    private fun handleSubmitError(e: Throwable) {
        Logger.error { "DSKPP process error: $e" }

        when {
            e is DskppError -> handleDskppError(e)

            e.isCode3401() -> alertAction.acceptValue(AlertType.BAD_DOCUMENT)

            e.isCode3402() -> alertAction.acceptValue(AlertType.ANTISPAM)

            e.isCode3400() -> alertAction.acceptValue(AlertType.SMS_SENDING_ERROR)

            e.isCode1026() -> alertAction.acceptValue(AlertType.INCORRECT_PHONE_NUMBER)

            else -> {
                dskppService.stop()
                handleCommonErrorWithDefaults(e, true)
            }
        }
    }

    private fun handleDskppError(dskppError: DskppError) {
        // Every DSKPP error is recorded, even MacConfirmationFail, which shows no alert.
        crashlyticsManager.recordException(dskppError)

        when (dskppError) {
            DskppError.MacConfirmationFail -> Unit

            DskppError.TotpInvalid -> alertAction.acceptValue(AlertType.WRONG_TIME)

            is DskppError.StatusNotSuccess -> alertAction.acceptValue(AlertType.SOMETHING_WRONG)
        }
    }

    /**
     * Reads the lock state at tap time, so the tracked label matches the dialog built by
     * createBiometrySuggestDialogData.
     */
    private fun describeSettingsButton(): String =
        if (qrFeatureActivator.isDeviceLocked()) "кнопка \"Использовать блокировку экрана\"" else "кнопка \"Включить в настройках\""

    /**
     * Both resource choices depend on isDeviceLocked, which is queried separately for title and
     * button.
     */
    private fun createBiometrySuggestDialogData(): BiometrySuggestDialogData {
        val title = if (qrFeatureActivator.isDeviceLocked()) {
            R.string.qr_biometry_suggest_dialog_title_use_lock_screen
        } else {
            R.string.qr_biometry_suggest_dialog_title_turn_on_lock_screen
        }

        val buttonText = if (qrFeatureActivator.isDeviceLocked()) {
            R.string.qr_biometry_suggest_dialog_use_screen_lock
        } else {
            R.string.qr_biometry_suggest_dialog_turn_on_in_settings
        }

        return BiometrySuggestDialogData(title, buttonText)
    }

    companion object {

        private const val PEP_RULES_URL = "https://www.mailco.example/company/rules/pep"

        /**
         * Labels passed as reportTimedEvent arguments; OPEN_SCREEN_EVENT is the first argument of
         * every tracked event here.
         */
        private const val SELF_TIMED_EVENT = "self"
        private const val CLICK_TIMED_EVENT = "тап"
        private const val OPEN_SCREEN_EVENT = "Экран онбординга услуги \"Подтверждение личности с помощью QR-кода\""

        private const val CONNECTED_PEP_SUCCESS = "успех"
        private const val CONNECTED_PEP_ERROR = "ошибка"

    }

    /**
     * Carries string resource ids, not resolved text, so the view resolves them.
     */
    data class BiometrySuggestDialogData(val titleResId: Int, val buttonResId: Int)
}
