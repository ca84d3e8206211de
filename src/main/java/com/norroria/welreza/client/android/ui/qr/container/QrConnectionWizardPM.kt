/*
 * Presentation model for a QR identity-confirmation container screen that turns view actions into
 * commands, dialogs and analytics events, and reacts to errors from the registration service. In
 * onCreate it subscribes to the throttled back, close and secondary clicks, and to the service's
 * process-info stream narrowed to entries that carry a throwable. Each error becomes an AlertType
 * pushed into alertAction, whose handler shows an alert dialog. Answering that dialog stops the
 * service and closes the screen, after a restart command in one case. Every subscription is tied
 * to the model's lifetime through untilDestroy.
 */
package com.norroria.welreza.client.android.ui.qr.container

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.ui.qr.inputsms.QrInputSmsPM.AlertType
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.provider.ResourcesStringProvider
import ru.welreza.android.domain.safety.DskppRegistrationService
import ru.welreza.android.domain.safety.DskppRegistrationService.DskppError
import ru.welreza.android.logger.Logger
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.mobileapp.network.api.MobileApiException.Companion.isCode1026
import ru.welreza.mobileapp.network.api.MobileApiException.Companion.isCode3400
import ru.welreza.mobileapp.network.api.MobileApiException.Companion.isCode3401
import ru.welreza.mobileapp.network.api.MobileApiException.Companion.isCode3402

class QrConnectionWizardPM(
    private val resourcesStringProvider: ResourcesStringProvider,
    private val dskppRegistrationService: DskppRegistrationService,
    private val analyticsManager: AnalyticsManager,
    private val crashlyticsManager: CrashlyticsManager
) : ScreenPresentationModel() {

    val startAction = Action<Int>()
    val backClickAction = Action<Unit>()
    private val closeClickAction = Action<Unit>()
    val secondaryClickAction = Action<Unit>()
    val screenOpenAction = Action<Unit>()

    /**
     * Each Int sent to startAction is re-emitted unchanged as an initial command for the view.
     */
    val initialCommand = startAction.observable.toCommand()
    val closeScreenCommand = Command<Unit>()
    val secondaryCommand = Command<Unit>()
    val restartCommand = Command<Unit>()

    val exitDialogControl = dialogControl<ConfirmExitFromQrInputSmsScreedDialogData, Boolean>()
    val alertDialogControl = dialogControl<AlertData, Boolean>()
    /**
     * handledBy hands the action's stream to subscribeToAlerts, so every acceptValue into
     * alertAction ends up in showAlert.
     */
    private val alertAction = handledBy(Action<AlertType>(), this::subscribeToAlerts)

    override fun onCreate() {
        super.onCreate()
        untilDestroy(backClickAction.observable.throttleUi(), this::showExitConfirmDialog)
        untilDestroy(closeClickAction.observable.throttleUi(), this::onCloseClicked)
        untilDestroy(secondaryClickAction.observable.throttleUi(), this::onSecondaryClicked)

        // Only entries with a non-null throwable pass the filter, which is why the following !!
        // cannot throw.
        untilDestroy(
            dskppRegistrationService.observeProcessInfo()
                .filter { it.throwable != null }
                .map { it.throwable!! },
            this::handleProcessError
        )

        bindScreenAnalytics()
    }

    private fun showExitConfirmDialog(unit: Unit) {
        // Each back click opens a new confirmation dialog, and its Boolean answer is delivered to
        // onExitConfirmed.
        untilDestroy(
            exitDialogControl.showForResult(
                ConfirmExitFromQrInputSmsScreedDialogData(
                    resourcesStringProvider.getString(R.string.qr_sms_confirm_exit_dialog_title),
                    resourcesStringProvider.getString(R.string.qr_sms_confirm_exit_dialog_message),
                    resourcesStringProvider.getString(R.string.qr_yes),
                    resourcesStringProvider.getString(R.string.qr_no)
                )
            ),
            this::onExitConfirmed
        )
    }

    private fun onExitConfirmed(isConfirmed: Boolean) {
        // A declined dialog leaves the service running and the screen open; only a confirmed exit
        // reports the tap, stops the service and closes the screen.
        if (isConfirmed) {
            analyticsManager.reportTimedEvent(
                eventName = "Экран подключения услуги \"Подтверждение личности с помощью QR-кода\"",
                eventProperties = "Нажатие на закрыть",
                action = "тап"
            )
            dskppRegistrationService.stop()
            acceptUnit(closeScreenCommand)
        }
    }

    private fun onCloseClicked(unit: Unit) {
        acceptUnit(closeScreenCommand)
    }

    private fun onSecondaryClicked(unit: Unit) {
        acceptUnit(secondaryCommand)
    }

    private fun handleProcessError(throwable: Throwable) {
        Logger.error { "DSKPP process error: $throwable" }
        // DskppError is checked before the API error codes, so a service-level failure never
        // reaches the code checks below.
        when (throwable) {
            is DskppError -> handleDskppError(throwable)
            else -> {
                // Codes are tested in the order 3401, 3402, 3400, 1026, and the first match picks
                // the alert. A matched code does not stop the service here; that happens in
                // onAlertResult once the user answers the alert.
                when {
                    throwable.isCode3401() -> acceptValue(alertAction, AlertType.BAD_DOCUMENT)
                    throwable.isCode3402() -> acceptValue(alertAction, AlertType.ANTISPAM)
                    throwable.isCode3400() -> acceptValue(alertAction, AlertType.SMS_SENDING_ERROR)
                    throwable.isCode1026() -> acceptValue(alertAction, AlertType.INCORRECT_PHONE_NUMBER)
                    else -> {
                        // Any unmapped error stops the service before the common handler runs with
                        // closeTheApp set.
                        dskppRegistrationService.stop()
                        handleCommonErrorWithDefaults(throwable, closeTheApp = true)
                    }
                }
            }
        }
    }

    private fun handleDskppError(dskppError: DskppError) {
        // Every DskppError is recorded before it is mapped, including the one that shows no alert.
        crashlyticsManager.recordException(dskppError)
        when (dskppError) {
            // With no alert, nothing reaches onAlertResult for this error, so the service is not
            // stopped and the screen stays open.
            DskppError.MacConfirmationFail -> {
                // no alert is shown for this error
            }
            DskppError.TotpInvalid -> acceptValue(alertAction, AlertType.WRONG_TIME)
            is DskppError.StatusNotSuccess -> acceptValue(alertAction, AlertType.SOMETHING_WRONG)
        }
    }

    private fun subscribeToAlerts(alerts: Observable<AlertType>): Disposable =
        alerts.subscribe(this::showAlert)

    private fun showAlert(alert: AlertType) {
        // The when is exhaustive over AlertType, so adding an enum value requires a matching title
        // and message pair here.
        val (titleRes, messageRes) = when (alert) {
            AlertType.BAD_DOCUMENT -> R.string.qr_wrong_document_title to R.string.qr_wrong_document_message
            AlertType.ANTISPAM -> R.string.qr_antispam_error_title to R.string.qr_antispam_error_text
            AlertType.WRONG_TIME -> R.string.qr_error_code_expired_title to R.string.qr_error_code_expired_message
            AlertType.SOMETHING_WRONG -> R.string.qr_unknown_error_title to R.string.qr_unknown_error_message
            AlertType.SMS_SENDING_ERROR -> R.string.qr_sms_sending_error_title to R.string.qr_sms_sending_error_text
            AlertType.INCORRECT_PHONE_NUMBER ->
                R.string.qr_incorrect_phone_number_error_title to R.string.qr_incorrect_phone_number_error_text
        }
        // Only WRONG_TIME gets two buttons, qr_set and qr_cancel. Every other alert has a single
        // qr_clear button, and its negative text stays null.
        val buttonText = if (alert == AlertType.WRONG_TIME) R.string.qr_set else R.string.qr_clear
        val cancelButtonText = if (alert == AlertType.WRONG_TIME) R.string.qr_cancel else null
        val data = AlertData(
            title = resourcesStringProvider.getString(titleRes),
            message = resourcesStringProvider.getString(messageRes),
            positiveButtonText = resourcesStringProvider.getString(buttonText),
            negativeButtonText = cancelButtonText?.let { resourcesStringProvider.getString(it) }
        )
        untilDestroy(alertDialogControl.showForResult(data)) { result -> onAlertResult(alert, result) }
    }

    private fun onAlertResult(alert: AlertType, result: Boolean) {
        // Example: WRONG_TIME answered positively stops the service, emits restartCommand and then
        // closeScreenCommand. A cancelled WRONG_TIME alert, or any other alert, only stops the
        // service and closes the screen.
        dskppRegistrationService.stop()
        if (alert == AlertType.WRONG_TIME && result) {
            acceptUnit(restartCommand)
        }
        acceptUnit(closeScreenCommand)
    }

    private fun bindScreenAnalytics() {
        // Every emission of screenOpenAction reports a screen-open event, not just the first one.
        untilDestroy(screenOpenAction.observable) {
            analyticsManager.reportTimedEvent(
                eventName = "Экран подключения услуги \"Подтверждение личности с помощью QR-кода\"",
                eventProperties = "self",
                action = "открытие_экрана"
            )
        }

        // closeClickAction has a second throttled subscriber in onCreate, so each close tap both
        // closes the screen and reports this tap event.
        untilDestroy(closeClickAction.observable.throttleUi()) {
            analyticsManager.reportTimedEvent(
                eventName = "Экран подключения услуги \"Подтверждение личности с помощью QR-кода\"",
                eventProperties = "Нажатие на закрыть",
                action = "тап",
            )
        }
    }

    /**
     * Holds the exit-confirmation text that showExitConfirmDialog resolves from string resources:
     * title, message, and the yes and no labels.
     */
    data class ConfirmExitFromQrInputSmsScreedDialogData(
        val title: String,
        val message: String,
        val positiveButtonTitle: String,
        val negativeButtonTitle: String
    )
}
