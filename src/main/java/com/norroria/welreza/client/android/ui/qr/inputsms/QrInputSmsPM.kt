/*
 * Presentation model for an SMS-code entry screen in a QR-based registration flow, which starts,
 * restarts and feeds codes to DskppRegistrationService and fires connectedCommand once the process
 * reports FINISHED. Each time the process reaches OTP_CODE_CONFIRMATION, a RetryController timer
 * is marked and then drives the resend label and whether resend is allowed. Typed or SMS-received
 * text is submitted only when it has the expected code length during confirmation. Saved states
 * keep the last sent time and the last start response, so restoreRegistration can resume after
 * recreation. In AUTH launch type, a background response with status SUCCESS submits its own code,
 * and any other status drops the screen to DEFAULT manual entry.
 */
package com.norroria.welreza.client.android.ui.qr.inputsms

import android.text.format.DateUtils
import com.norroria.welreza.client.android.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.optionals.getOrNull
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.retry.RetryController
import ru.welreza.android.domain.safety.DskppRegistrationService
import ru.welreza.android.domain.safety.DskppRegistrationService.DskppError.MacConfirmationFail
import ru.welreza.android.domain.safety.DskppRegistrationService.ProcessInfo
import ru.welreza.android.domain.safety.DskppRegistrationService.ProcessState
import ru.welreza.android.domain.safety.QrConnectLaunchType
import ru.welreza.android.domain.sms.SmsCodeReceiver
import ru.welreza.android.logger.Logger
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.deviceregistration.dskpp.BackgroundRegistrationResponse
import ru.welreza.entities.deviceregistration.dskpp.DeviceRegistrationResponse

class QrInputSmsPM(
    private val dskppRegistrationService: DskppRegistrationService,
    private val smsCodeReceiver: SmsCodeReceiver,
    private val retryController: RetryController,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    qrConnectLaunchType: QrConnectLaunchType
) : ScreenPresentationModel() {

    /**
     * Both values are in milliseconds, 60_000 and 1_000, and are passed as the two
     * RetryController.Config arguments.
     */
    private companion object {
        private const val RETRY_TIMEOUT_MS = 60 * DateUtils.SECOND_IN_MILLIS
        private const val RETRY_COUNT_MS = DateUtils.SECOND_IN_MILLIS
    }

    init {
        // Set in init so the config is in place before performCreate restores the sent time and
        // performBind marks new sends.
        retryController.setConfig(RetryController.Config(RETRY_TIMEOUT_MS, RETRY_COUNT_MS))
    }

    val connectedCommand = Command<Unit>()

    val inputControl = inputControl()

    private val launchTypeState = State(qrConnectLaunchType)

    val sendEnabledState = State<Boolean>()

    val resendTextState = State("")

    val resendAvailableState = State<Boolean>()

    val contentState = State<StartRegistrationWithoutSmsStateUi>()

    /**
     * Kept across recreation; set to true on MacConfirmationFail and cleared when a resend is
     * accepted.
     */
    val showWrongConfirmCodeErrorState by savedState<Boolean>(null)

    /**
     * Holds the value returned by markSent or restoreSentTime so the countdown can continue after
     * the screen is recreated.
     */
    private val lastTimeSentInMs by savedState<Long>(null)

    private val processInfoState = State<ProcessInfo>()

    val resendClicks = Action<Unit>()

    /**
     * In AUTH mode this stops any running process, shows progress and starts a fresh AUTH
     * registration; in any other mode it only disables sending.
     */
    val authStartAction = mapAction(Action<Unit>()) { clicks ->
        clicks.subscribe {
            when (launchTypeState.value) {
                QrConnectLaunchType.AUTH -> {
                    dskppRegistrationService.stop()
                    contentState pushTo ProgressStateUi
                    dskppRegistrationService.startDskppRegistration(QrConnectLaunchType.AUTH)
                }

                else -> {
                    sendEnabledState pushTo false
                }
            }
        }
    }

    /**
     * Last SMS-flow start response, replayed by restoreRegistration for non-AUTH launches.
     */
    private val startResponseState by savedState<DeviceRegistrationResponse>(null)

    /**
     * Last background response, replayed by restoreRegistration for AUTH launches and checked for
     * SUCCESS in performCreate.
     */
    private val startResponseWithoutSmsState by savedState<BackgroundRegistrationResponse>(null)

    enum class AlertType {
        BAD_DOCUMENT,
        SOMETHING_WRONG,
        ANTISPAM,
        WRONG_TIME,
        SMS_SENDING_ERROR,
        INCORRECT_PHONE_NUMBER
    }

    sealed interface StartRegistrationWithoutSmsStateUi

    data object ProgressStateUi : StartRegistrationWithoutSmsStateUi

    data object ContentStateUi : StartRegistrationWithoutSmsStateUi

    override fun performBind() {
        super.performBind()
        // Each entry into OTP confirmation marks a send; concatMap subscribes to a new permission
        // stream only after the previous one completes.
        dskppRegistrationService.observeProcessInfo()
            .filter {
                it.processState == ProcessState.OTP_CODE_CONFIRMATION
            }.doOnNext {
                lastTimeSentInMs pushTo retryController.markSent()
            }.concatMap {
                retryController.observePermissionState()
            }.subscribeFunctionUnbound(
                onNext = { timerState ->
                    Logger.debug {"retry state: $timerState" }
                    val tms = TimeUnit.MILLISECONDS.toSeconds(timerState.timeLeftMs).toInt()
                    if (tms <= 0) {
                        // Seconds are truncated, so 42_500 ms shows a 42-second plural and 999 ms
                        // gives 0, which already enables resend.
                        resendAvailableState pushTo true
                        resendTextState pushTo stringProvider.getString(R.string.qr_resend_code)
                    } else {
                        resendAvailableState pushTo false
                        resendTextState pushTo stringProvider.getQuantityString(
                            R.plurals.qr_will_resend_sms_variant_2, tms
                        )
                    }
                }
            )

        // Clicks count only while resend is available; the process is stopped and restarted with
        // the current launch type, not the original one.
        resendClicks.observable.filter {
            resendAvailableState.valueOrNull == true
        }.subscribeFunctionUnbound({
            showWrongConfirmCodeErrorState pushTo false
            dskppRegistrationService.apply {
                stop()
                startDskppRegistration(launchTypeState.value)
            }
        })
    }

    override fun performCreate() {
        super.performCreate()
        // Runs first so the saved sent time and any saved response are restored before the
        // subscriptions below are made.
        restoreRegistration()
        dskppRegistrationService.observeProcessInfo().subscribeFunction(
            action = {
                processInfoState pushTo it
            },
        )

        // The Optional's content decides which saved response is updated; an empty value clears
        // both so a later restore does not replay a stale response.
        dskppRegistrationService.observeOtpStatus().distinctUntilChanged().subscribeFunction(
            action = {
                @Suppress("UNCHECKED_CAST")
                val respData = (it as java.util.Optional<Any>).getOrNull()
                if (respData is DeviceRegistrationResponse) {
                    startResponseState pushTo respData
                } else if (respData is BackgroundRegistrationResponse) {
                    startResponseWithoutSmsState pushTo respData
                } else {
                    startResponseState.reset()
                    startResponseWithoutSmsState.reset()
                }
            }
        )

        // Text arriving outside OTP confirmation is wiped; during confirmation only text matching
        // codeLength passes, so with length 6 "12345" waits and "123456" is submitted.
        inputControl.text.observable.doOnNext {
            val pi = processInfoState.valueOrNull
            if (pi?.processState != ProcessState.OTP_CODE_CONFIRMATION && it.isNotBlank()) {
                inputControl.textChanges.consumer.accept("")
            }
        }.filter {
            val pi = processInfoState.valueOrNull
            pi != null && pi.codeLength == it.length && pi.processState == ProcessState.OTP_CODE_CONFIRMATION
        }.subscribeFunction({
            dskppRegistrationService.submitOtpCode(it)
            // The analytics event is reported at submission, before the service has confirmed the
            // code.
            analyticsManager.reportTimedEvent(
                "\u042d\u043a\u0440\u0430\u043d \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u0443\u0441\u043b\u0443\u0433\u0438 \"\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u0435 \u043b\u0438\u0447\u043d\u043e\u0441\u0442\u0438 \u0441 \u043f\u043e\u043c\u043e\u0449\u044c\u044e QR-\u043a\u043e\u0434\u0430\"",
                "\u0432\u0432\u043e\u0434 \u0421\u041c\u0421 \u043a\u043e\u0434\u0430",
                "\u0443\u0441\u043f\u0435\u0445"
            )
        })
        // A MacConfirmationFail shows the wrong-code error and clears the input; the first
        // FINISHED state completes the chain, reports analytics and fires connectedCommand exactly
        // once.
        dskppRegistrationService.observeProcessInfo()
            .doOnNext {
                if (it.throwable is MacConfirmationFail) {
                    showWrongConfirmCodeErrorState pushTo true
                    inputControl.textChanges.consumer.accept("")
                }
            }.filter {
                it.processState == ProcessState.FINISHED
            }.take(1).ignoreElements().untilDestroy({
            analyticsManager.reportTimedEvent(
                "\u042d\u043a\u0440\u0430\u043d \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u0443\u0441\u043b\u0443\u0433\u0438 \"\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u0435 \u043b\u0438\u0447\u043d\u043e\u0441\u0442\u0438 \u0441 \u043f\u043e\u043c\u043e\u0449\u044c\u044e QR-\u043a\u043e\u0434\u0430\"",
                "\u0423\u0441\u043b\u0443\u0433\u0430 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0430",
                "\u0443\u0441\u043f\u0435\u0445"
            )
            connectedCommand.accept()
        })
        // Send is enabled only in STARTED or OTP_CODE_ENTERED; the launch type is read per
        // emission, so this starts applying once it becomes DEFAULT.
        processInfoState.observable.map {
            it.processState == ProcessState.OTP_CODE_ENTERED || it.processState == ProcessState.STARTED
        }.filter {
            launchTypeState.value != QrConnectLaunchType.AUTH
        }.subscribeFunction({
            sendEnabledState pushTo it
        })
        // Clears the input on every entry into confirmation so a code from an earlier attempt is
        // not left in the field.
        processInfoState.observable.filter {
            it.processState == ProcessState.OTP_CODE_CONFIRMATION
        }.subscribeFunction({
            inputControl.textChanges.accept("")
        })
        // A SUCCESS response carries the code itself and is submitted without user input; any
        // other status shows manual entry and switches to DEFAULT.
        startResponseWithoutSmsState.observable.subscribeFunction({
            if (it.status == "SUCCESS") {
                dskppRegistrationService.submitOtpCode(it.code)
            } else {
                contentState pushTo ContentStateUi
                launchTypeState pushTo QrConnectLaunchType.DEFAULT
            }
        })
        smsCodeReceiver.observeCodes()
            .subscribeFunction(
                action = {
                    Logger.debug { "sms code received" }
                    inputControl.textChanges.accept(it as String)
                }
            )
        subscribeResendClicksAnalytics()
    }

    // Restores the retry timer and resumes a registration kept in the instance state.
    private fun restoreRegistration() {
        // Receives null when nothing was saved; whatever the controller returns is stored back.
        lastTimeSentInMs pushTo retryController.restoreSentTime(lastTimeSentInMs.valueOrNull)
        // AUTH resumes from the background response, other types from the SMS response; nothing is
        // started when the matching response is absent.
        if (launchTypeState.value == QrConnectLaunchType.AUTH) {
            startResponseWithoutSmsState.valueOrNull?.also { lastResponse ->
                dskppRegistrationService.startDskppRegistration(launchTypeState.value, lastResponse)
            }
        } else {
            startResponseState.valueOrNull?.also { lastResponse ->
                dskppRegistrationService.startDskppRegistration(launchTypeState.value, lastResponse)
            }
        }
    }

    private fun subscribeResendClicksAnalytics() {
        // Throttled, so rapid taps report one event; unlike performBind, taps are counted even
        // while resend is unavailable.
        resendClicks.observable.throttleUi().subscribeFunction({
            analyticsManager.reportTimedEvent(
                "\u042d\u043a\u0440\u0430\u043d \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u0443\u0441\u043b\u0443\u0433\u0438 \"\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u0435 \u043b\u0438\u0447\u043d\u043e\u0441\u0442\u0438 \u0441 \u043f\u043e\u043c\u043e\u0449\u044c\u044e QR-\u043a\u043e\u0434\u0430\"",
                "\u041a\u043d\u043e\u043f\u043a\u0430 \"\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u043a\u043e\u0434 \u043f\u043e\u0432\u0442\u043e\u0440\u043d\u043e\"",
                "\u0442\u0430\u043f"
            )
        })
    }
}
