/*
 * Drives a change-password screen: three text inputs decide whether submit is enabled, and each
 * submit passes through local checks before the password update runs. Text changes from any of the
 * three inputs recompute submitEnabled from the current text of all three. A submit first fires
 * the feedback commands for an empty current password or mismatched new passwords, then filters
 * drop the event on those same conditions, on a too-long password and on a too-short one. Only an
 * event that passes every filter calls changePassword, whose completion fires successCommand and
 * whose errors go to handleError.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.changepassword

import com.norroria.welreza.client.android.R

import io.reactivex.Observable

import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.widget.inputControl

import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.ud.PasswordLengthChecker
import ru.welreza.android.domain.usecase.ud.UpdatePassword
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.mobileapp.network.api.MobileApiException

class ChangePasswordScreenPm(

    //Input
    private val mUpdatePassword: UpdatePassword,
    private val passwordLengthChecker: PasswordLengthChecker,
    private val stringProvider: StringProvider
) : ScreenPresentationModel() {

    //Controls
    val currentPasswordInput = inputControl()
    val newPasswordInput = inputControl()
    val confirmPasswordInput = inputControl()
    val submitEnabled = State(false)
    val progressState = State(false)

    //Commands
    val submitAction = Action<Unit>()
    val currentPasswordEmptyCommand = Command<Unit>()
    val passwordMismatchCommand = Command<Unit>()
    val successCommand = Command<Unit>()

    /**
     * Sets the use-case arguments before creating its observable, so the request is built with the
     * passwords from this submit; each call starts a new subscription that is tied to the screen's
     * lifetime.
     */
    private fun changePassword(currentPassword: String, newPassword: String) {
        mUpdatePassword.setArgs(
            UpdatePassword.Args.of(
                currentPassword,
                newPassword
            )
        )
        mUpdatePassword.createObservable()
            .bindProgress(progressState.consumer)
            .doOnComplete {
                successCommand.acceptUnit()
            }
            .doOnError {
                handleError(it)
            }
            .untilDestroy { }
    }

    /**
     * Code 1102 reuses the command for an empty current password, so the view reacts the same way
     * as to the local empty-field check.
     */
    private fun handleError(exception: Throwable) {
        when {
            // Only codes 1102 and 1108 get specific feedback; every other error, API or not, goes
            // to common handling with closeTheApp = false.
            exception is MobileApiException -> when (exception.code) {
                1102 ->
                    currentPasswordEmptyCommand.acceptUnit()

                1108 ->
                    secondDialog.show(
                            Pair(
                                stringProvider.getString(R.string.error_title_could_not_change_password),
                                stringProvider.getString(R.string.error_message_identical_passwords)
                            ))

                else ->
                    handleCommonErrorWithDefaults(exception, closeTheApp = false)
            }

            else ->
                handleCommonErrorWithDefaults(exception, closeTheApp = false)
        }
    }

    /**
     * The argument is ignored; the state is recomputed from all three fields, so a change in any
     * one of them yields true only when none of the three is empty.
     */
    private fun updateSubmitEnabled(updatedInputs: String) {
        submitEnabled.acceptValue(
            currentPasswordInput.text.value.isNotEmpty() &&
                    newPasswordInput.text.value.isNotEmpty() &&
                    confirmPasswordInput.text.value.isNotEmpty()
        )
    }

    /**
     * Both checks run independently, so one submit with an empty current password and mismatched
     * new passwords fires both commands; blocking the request is left to the filters that follow
     * in performCreate.
     */
    private fun validateInputs(value: Unit) {
        // Text fields validation checks
        if (currentPasswordInput.text.valueOrNull.isNullOrEmpty()) {
            // Current password is empty
            currentPasswordEmptyCommand.acceptUnit()
        }
        if (newPasswordInput.text.value != confirmPasswordInput.text.value) {
            // Passwords not match
            passwordMismatchCommand.acceptUnit()
        }
    }

    override fun performCreate() {
        super.performCreate()

        Observable.mergeArray(
            currentPasswordInput.textChanges.observable,
            newPasswordInput.textChanges.observable,
            confirmPasswordInput.textChanges.observable
        ).untilDestroy { updateSubmitEnabled(it) }

        // The filters repeat the validateInputs conditions because doOnNext cannot stop the event;
        // the length filters run in order, so a too-long password shows only the too-long dialog,
        // and the request is never sent.
        submitAction.observable
            .doOnNext { validateInputs(it) }
            .filter { !currentPasswordInput.text.valueOrNull.isNullOrEmpty() }
            .filter { newPasswordInput.text.value == confirmPasswordInput.text.value }
            .filter {
                // Returning false after showing the dialog drops this submit; the limit shown in
                // the message comes from the checker's settings.
                if (passwordLengthChecker.isPasswordTooLong(newPasswordInput.text.value)) {
                    secondDialog.show(
                        Pair(
                            stringProvider.getString(R.string.error_password_long_title),
                            stringProvider.getFormattedString(
                                R.string.error_password_long_message,
                                passwordLengthChecker.settings.maxPasswordLength
                            )
                        )
                    )
                    false
                } else {
                    true
                }
            }
            .filter {
                if (passwordLengthChecker.isPasswordTooShort(newPasswordInput.text.value)) {
                    secondDialog.show(
                        Pair(
                            stringProvider.getString(R.string.error_password_short_title),
                            stringProvider.getFormattedString(
                                R.string.error_password_short_message,
                                passwordLengthChecker.settings.minPasswordLength
                            )
                        )
                    )
                    false
                } else {
                    true
                }
            }
            .untilDestroy { changePassword(currentPasswordInput.text.value, newPasswordInput.text.value) }
    }
}
