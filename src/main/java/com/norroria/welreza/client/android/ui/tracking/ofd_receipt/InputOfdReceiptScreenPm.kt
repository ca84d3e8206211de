/*
 * Backs a form of four text inputs and a date that, with the barcode, is sent to
 * profileRepository.createProfile. Each text change and each dateText change re-runs validateForm
 * without visible errors, and the result drives submitEnabled. A submit click validates again with
 * errors shown, then calls the repository while progressState follows the request, and fires
 * couponCommand on success. MobileApiException failures are routed by code in handleSubmitError,
 * and retry keeps the submit stream subscribed so later clicks still reach the repository. The
 * rules and PDF actions are forwarded to their commands.
 */
package com.norroria.welreza.client.android.ui.tracking.ofd_receipt

import java.text.ParseException
import java.text.SimpleDateFormat
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.utils.LocaleUtils
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.mobileapp.network.api.MobileApiException

class InputOfdReceiptScreenPm(
    private val barcode: String,
    private val profileRepository: ProfileRepository
) : ScreenPresentationModel() {

    val progressState = State(false)
    
    val firstInput = inputControl()
    val secondInput = inputControl()
    val thirdInput = inputControl()
    val fourthInput = inputControl()
    /**
     * Input is cut to 14 characters, the exact length of the "dd.MM.yy HH:mm" pattern, e.g.
     * "01.02.24 09:30".
     */
    val dateInput = inputControl(formatter = { it.take(14) })
    /**
     * Validation and submit read the date from this state rather than from dateInput's text.
     */
    val dateText = State("")
    
    val submitEnabled = State(false)
    val submitAction = Action<Unit>()
    val couponCommand = Command<Unit>()
    
    val pdfUrlAction = Action<Unit>()
    val pdfUrlCommand = Command<String>()

    val rulesAction = Action<Unit>()
    val rulesCommand = Command<Unit>()
    val dateEditAction = Action<Unit>()

    private val apiError1115Command = Command<Unit>()
    private val apiError2804Command = Command<Unit>()
    val apiError3103Command = Command<Unit>()
    val apiError3104Command = Command<Unit>()
    val apiError3105Command = Command<Unit>()

    /**
     * With leniency off, out-of-range values such as "32.01.24 10:00" fail to parse instead of
     * rolling over into the next month.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yy HH:mm", LocaleUtils.getRussianLocale()).apply {
        isLenient = false
    }

    /**
     * Anything but 14 characters is rejected before parsing, so "01.02.24 9:30" (13 characters)
     * fails even though it names a real time.
     */
    private fun isValidDate(value: String): Boolean {
        if (value.length != 14) return false
        return try {
            val parsed = dateFormat.parse(value)
            parsed != null
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Called with false on every keystroke, so submitEnabled can be computed without flagging
     * fields, and with true on submit. An invalid date sets no error here. An empty fourth field
     * returns false at once.
     */
    private fun validateForm(showErrors: Boolean): Boolean {
        var isValid = true
        // A blank error marks the field as invalid without showing a message
        val errorText = if (showErrors) " " else ""
        
        // Trimmed text is checked, so a value padded with spaces still counts by its content.
        val currentDateText = dateText.value.trim()
        if (currentDateText.isEmpty() || !isValidDate(currentDateText)) {
            isValid = false
        }

        val currentFirstInput = firstInput.text.value.trim()
        if (currentFirstInput.isEmpty()) {
            firstInput.error.consumer.accept(errorText)
            isValid = false
        }
        
        val currentSecondInput = secondInput.text.value.trim()
        if (currentSecondInput.isEmpty()) {
            secondInput.error.consumer.accept(errorText)
            isValid = false
        }

        val currentThirdInput = thirdInput.text.value.trim()
        if (currentThirdInput.isEmpty()) {
            thirdInput.error.consumer.accept(errorText)
            isValid = false
        }
        
        val currentFourthInput = fourthInput.text.value.trim()

        if (currentFourthInput.isEmpty()) {
            fourthInput.error.consumer.accept(errorText)
            return false
        }

        return isValid
    }

    override fun onBind() {
        super.onBind()

        
        // Every field change recomputes submitEnabled from the whole form, not just the changed
        // field.
        firstInput.textChanges.observable.untilUnbind { pushState(submitEnabled, validateForm(false)) }
        secondInput.textChanges.observable.untilUnbind { pushState(submitEnabled, validateForm(false)) }
        thirdInput.textChanges.observable.untilUnbind { pushState(submitEnabled, validateForm(false)) }
        fourthInput.textChanges.observable.untilUnbind { pushState(submitEnabled, validateForm(false)) }
        // When the date reaches full length, dateEditAction fires to mark dateInput if that text
        // does not parse.
        dateText.observable.untilUnbind { 
            pushState(submitEnabled, validateForm(false)) 
            if (it.length == 14) {
                dateEditAction.consumer.accept(Unit)
            }
        }
        

        dateEditAction.observable.untilUnbind {
            if (!isValidDate(dateText.value.trim())) {
                dateInput.error.consumer.accept(" ")
            }
        }

        // Clicks that fail validation are dropped after their field errors are set. flatMapSingle
        // runs one request per accepted click. doOnError reports the failure, and retry
        // resubscribes so the chain is not ended by an error.
        submitAction.observable
            .filter { validateForm(true) }
            .flatMapSingle {
                // The raw, untrimmed texts are sent, even though validation checked trimmed ones.
                profileRepository.createProfile(
                    barcode,
                    firstInput.text.value,
                    secondInput.text.value,
                    thirdInput.text.value,
                    fourthInput.text.value,
                    dateText.value
                ).bindProgress(progressState.consumer)
            }
            .doOnError { handleSubmitError(it) }
            .retry()
            .subscribe {
                // Reached only when createProfile succeeds.
                executeCommand(couponCommand, Unit)
            }
            .untilUnbind()

        


        // Each tap emits the same fixed address to pdfUrlCommand.
        pdfUrlAction.observable.map { getRulesUrl() }.bindToCommandUntilUnbind(pdfUrlCommand)

        rulesAction.observable.bindToCommandUntilUnbind(rulesCommand)
        

    }

    /**
     * Errors that are not MobileApiException get no handling here. Codes without their own command
     * fall back to the common handler.
     */
    private fun handleSubmitError(error: Throwable) {
        if (error is MobileApiException) {
            when (error.code) {
                3104 -> executeCommand(apiError3104Command, Unit)
                3105 -> executeCommand(apiError3105Command, Unit)
                3103 -> executeCommand(apiError3103Command, Unit)
                1115 -> executeCommand(apiError1115Command, Unit)
                2804 -> executeCommand(apiError2804Command, Unit)
                else -> {
                   handleCommonErrorWithDefaults(error)
                }
            }
        }
    }

    private fun getRulesUrl(): String {
        return "https://www.mail-operator.example/documents/promo-rules.pdf"
    }

}
