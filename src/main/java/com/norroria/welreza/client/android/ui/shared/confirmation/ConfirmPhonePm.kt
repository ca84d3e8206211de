/*
 * Drives a phone-confirmation screen as a reactive presentation model: states hold the phone,
 * confirmation id, expected code length and resend count, and performCreate wires user input to
 * repository calls. Typed code is submitted once it reaches the expected length, a resend tap
 * requests a new code and replaces the id and length, and outcomes reach the view through
 * commands. Errors become localized messages on errorCommand and the chains are then resubscribed,
 * so one failure does not end them. subscribeAnalytics is called from performCreate and logs
 * screen opens and resend taps separately from the main chains.
 */
package com.norroria.welreza.client.android.ui.shared.confirmation

import com.norroria.welreza.client.android.R
import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.widget.InputControl
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.core.rx.throttleUi
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.mobileapp.network.api.MobileApiException

class ConfirmPhonePm(
    phone: String,
    confirmId: String,
    codeLength: Int,
    resendCount: Int,
    private val profileRepository: ProfileRepository,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider
) : SugaredPresentationModel() {

    /**
     * Constructor values are wrapped in states so the chains below read the current value at each
     * emission; confirmIdState and codeLengthState are replaced after every successful resend.
     */
    private val phoneState = State(phone)
    private val confirmIdState = State(confirmId)
    private val codeLengthState = State(codeLength)
    private val resendCountState = State(resendCount)

    val codeInput: InputControl = inputControl()

    val screenOpenAction = Action<Unit>()
    val resendCodeAction = Action<Unit>()
    val confirmedCommand = Command<Unit>()
    val errorCommand = Command<String>()
    val prefillCommand = Command<Unit>()

    override fun performCreate() {
        super.performCreate()

        // Text is submitted only while the resend count equals 3 and the text length equals the
        // current code length; with length 4, typing "12" is ignored and "1234" triggers one
        // request.
        codeInput.textChanges.observable
            .filter { resendCountState.value == 3 }
            .filter { it.length == codeLengthState.value }
            .flatMapCompletable {
                // confirmedCommand fires only when the repository call completes.
                profileRepository
                    .changePassword(it, phoneState.value, confirmIdState.value)
                    .doOnComplete {
                        confirmedCommand.acceptUnit()
                    }
            }
            .doOnError {
                // Only MobileApiException produces a message: codes 1103, 5100 and 5200 each map
                // to one string, 1002 maps to the limit message only when desc is
                // OTP_ATTEMPTS_EXCEEDED, and anything else gets the generic error; the retry that
                // follows resubscribes to text changes so input keeps working.
                if (it is MobileApiException) {
                    when (it.code) {
                        1103 -> {
                            errorCommand.acceptValue(stringProvider.getString(R.string.error_could_not_confirm_phone_code_error))
                        }
                        1002 -> {
                            if (it.desc == "OTP_ATTEMPTS_EXCEEDED") {
                                errorCommand.acceptValue(stringProvider.getString(R.string.error_confirm_limit_exceeded_retry_later))
                            } else {
                                errorCommand.acceptValue(stringProvider.getString(R.string.error_unknown_toast))
                            }
                        }
                        5100 -> {
                            errorCommand.acceptValue(stringProvider.getString(R.string.user_registration_expired_code_text))
                        }
                        5200 -> {
                            errorCommand.acceptValue(stringProvider.getString(R.string.user_registration_invalid_code_text))
                        }
                        else -> {
                            errorCommand.acceptValue(stringProvider.getString(R.string.error_unknown_toast))
                        }
                    }
                }
            }
            .retry()
            .untilDestroy {}

        // switchMapSingle drops a still-running resend request when a new throttled tap arrives;
        // on error the message is emitted and retry resubscribes to the action.
        resendCodeAction.observable
            .throttleUi()
            .switchMapSingle { profileRepository.changeUserInfo(phone = phoneState.value) }
            .doOnError {
                if (it is MobileApiException && it.code == 1002 && it.desc == "OTP_ATTEMPTS_EXCEEDED") {
                    errorCommand.acceptValue(stringProvider.getString(R.string.error_confirm_limit_exceeded_retry_later))
                } else {
                    errorCommand.acceptValue(stringProvider.getString(R.string.error_unknown_toast))
                }
            }
            .retry()
            .untilDestroy {
                // On success the typed code is cleared, the new confirmation id and code length
                // replace the old ones (a missing id becomes empty, a missing length becomes 0),
                // and prefillCommand announces the sent code.
                codeInput.text.acceptValue("")
                confirmIdState.acceptValue(it.phoneConfirmationId.orEmpty())
                codeLengthState.acceptValue(it.smsCodeLength ?: 0)
                prefillCommand.acceptUnit()
            }

        // The code-sent text is delivered through errorCommand rather than a separate command.
        prefillCommand.observable
            .untilDestroy {
                errorCommand.acceptValue(stringProvider.getString(R.string.phone_code_sent))
            }

        subscribeAnalytics()
    }

    /**
     * Has its own throttled subscription to resendCodeAction, so a tap is logged whether or not
     * the resend request succeeds.
     */
    fun subscribeAnalytics() {
        screenOpenAction.observable
            .untilDestroy {
                analyticsManager.logEvent(
                    "Экран подтверждения телефона",
                    "self",
                    "открытие_экрана"
                )
            }

        resendCodeAction.observable
            .throttleUi()
            .untilDestroy {
                analyticsManager.logEvent(
                    "Экран подтверждения телефона",
                    "кнопка \"Отправить код еще раз\"",
                    "тап"
                )
            }
    }

    private companion object

}
