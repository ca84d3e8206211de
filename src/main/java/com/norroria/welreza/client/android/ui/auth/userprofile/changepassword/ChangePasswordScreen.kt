/*
 * Hosts the change-password form and connects it to ChangePasswordScreenPm, which is built from
 * the update-password, length-check and string components. bindPresentationModel pipes the three
 * text fields into the model and mirrors its submit-enabled and progress states onto the button
 * and a progress dialog. It also turns the model's commands into field errors or a success
 * callback. The host must implement PasswordChangeCallbacks, which onAttach checks, and onStart
 * casts the host to ToolbarOwner to set the title.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.changepassword

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner
import com.norroria.welreza.client.android.databinding.FragmentPasswordChangeBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.view.dialog.ProgressFragment
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.extensions.disableAutofill

class ChangePasswordScreen : Screen<ChangePasswordScreenPm, FragmentPasswordChangeBinding>() {

    /**
     * Implemented by the host activity; onPasswordChanged is called once the model issues its
     * success command.
     */
    interface PasswordChangeCallbacks {
        fun onPasswordChanged()
    }

    companion object {
        fun create() = ChangePasswordScreen()
    }

    override fun getAnalyticsId(): Int = R.string.ym_location_change_password

    /**
     * Holds a value only between onAttach and onDetach.
     */
    private var callbacks: PasswordChangeCallbacks? = null

    override fun createPresentationModel(): ChangePasswordScreenPm =
        ChangePasswordScreenPm(
            presentationComponent.updatePassword(),
            presentationComponent.passwordLengthChecker(),
            presentationComponent.stringProvider()
        )

    override fun bindPresentationModel(pm: ChangePasswordScreenPm) {
        binding.run {
            // Keep the system from autofilling the password fields
            if (AppUtils.supportsAutofill()) {
                currentPassword.disableAutofill()
                newPassword.disableAutofill()
                newPasswordAgain.disableAutofill()
            }

            pm.run {
                currentPasswordInput.bindTo(currentPassword.inputView as EditText)
                newPasswordInput.bindTo(newPassword.inputView as EditText)
                confirmPasswordInput.bindTo(newPasswordAgain.inputView as EditText)

                submitEnabled.bindState { changeButton.isEnabled = it }

                // The dialog is shown or dismissed only while the screen is resumed and has a
                // fragment manager; progress changes that arrive at other times have no effect
                // here.
                progressState.bindState {
                    if (isResumed) {
                        fragmentManager?.run {
                            if (it) {
                                ProgressFragment.showProgress(this)
                            } else {
                                ProgressFragment.dismissProgress(this)
                            }
                        }
                    }
                }

                // Each tap is reported to analytics before the submit action is pushed, so the
                // metric is sent even when the model then rejects the input.
                changeButton.clicks().bindTo {
                    presentationComponent.analyticsManager().reportMetric(
                        getAnalyticsId(),
                        R.string.ym_target_button_alter_password,
                        R.string.ym_id_tap
                    )
                    submitAction.consumer.accept(Unit)
                }

                currentPasswordEmptyCommand.bindCommand {
                    currentPassword.setTextWithError(true)
                }

                passwordMismatchCommand.bindCommand {
                    newPasswordAgain.setTextWithError(true)
                }

                successCommand.bindCommand {
                    AppUtils.hideKeyboard(requireActivity())
                    // callbacks is set in onAttach, so this expects the screen to still be
                    // attached when the success command arrives.
                    callbacks!!.onPasswordChanged()
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPasswordChangeBinding =
        FragmentPasswordChangeBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.let {
            // Stops at once with ClassCastException when the host does not implement the callback
            // interface.
            if (it is PasswordChangeCallbacks) callbacks = it
            else throw ClassCastException("Attached context must implement ${PasswordChangeCallbacks::class.java}")
        }
    }

    override fun onDetach() {
        // Releases the host so the fragment keeps no reference to it after detaching.
        callbacks = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun onStart() {
        // After this call the host context is cast to ToolbarOwner: a host that is not a
        // ToolbarOwner throws ClassCastException, and a null toolbar leaves the title unset.
        super.onStart()

        (requireContext() as ToolbarOwner).toolbar?.setTitle(R.string.auth_change_password_title)
    }
}
