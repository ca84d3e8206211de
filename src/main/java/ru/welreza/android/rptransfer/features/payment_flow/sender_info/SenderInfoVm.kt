/*
 * Holds the sender's email and phone input for a payment flow and exposes it to the UI as one
 * immutable `UiState` through `uiState`. Edits are normalized as they arrive and clear the
 * matching error flags. Error flags and `areFieldsValid` are recomputed only when `validate` runs.
 * `validate` reads the current snapshot together with the flow type stored by `setFlowType`. If
 * `setFlowType` has not been called first, validation always reports the fields as invalid.
 */
package ru.welreza.android.rptransfer.features.payment_flow.sender_info

import android.util.Patterns
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import ru.welreza.android.rptransfer.features.payment_flow.FlowType

class SenderInfoVm : ViewModel() {

    data class UiState(
        val emailValue: String = "",
        val phoneValue: String = "",
        val showEmailEmptyErr: Boolean = false,
        val showEmailFormatErr: Boolean = false,
        val showPhoneEmptyErr: Boolean = false,
        val showPhoneFormatErr: Boolean = false,
        val areFieldsValid: Boolean = false,
        val sendSms: Boolean = true,
    )

    private var flowType: FlowType? = null
    private val uiStateFlow = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState> = uiStateFlow

    /**
     * Caps the email at 64 characters and hides both email errors, so they show again only after
     * the next `validate`.
     */
    fun updateEmail(newVal: String) {
        uiStateFlow.update {
            it.copy(
                emailValue = newVal.take(64),
                showEmailEmptyErr = false,
                showEmailFormatErr = false,
            )
        }
    }

    fun updatePhone(newVal: String) {
        // Keeps digits only, then the first 10. For example, "+7 (912) 345-67-89" gives the 11
        // digits "79123456789", which are cut to "7912345678".
        val digitsVal = newVal.filter { it.isDigit() }
        uiStateFlow.update {
            it.copy(
                phoneValue = digitsVal.take(10),
                showPhoneEmptyErr = false,
                showPhoneFormatErr = false,
            )
        }
    }

    fun setFlowType(flowType: FlowType) {
        this.flowType = flowType
    }

    /**
     * Turning SMS off also clears the stored phone, while turning it on keeps the current one.
     * Both phone errors are hidden either way.
     */
    fun setSmsEnabled(enabled: Boolean) {
        uiStateFlow.update {
            it.copy(
                sendSms = enabled,
                phoneValue = if (enabled) uiStateFlow.value.phoneValue else "",
                showPhoneEmptyErr = false,
                showPhoneFormatErr = false
            )
        }
    }

    fun validate() {
        val state = uiStateFlow.value

        val isEmailBlank = state.emailValue.isBlank()
        val isEmailIncorrect =
            !android.util.Patterns.EMAIL_ADDRESS.matcher(state.emailValue).matches()

        // Phone checks only count while `sendSms` is true. With SMS off, both phone flags are
        // false whatever the field holds.
        val isPhoneBlank = state.phoneValue.isBlank() && state.sendSms
        // Any length other than exactly 10 digits is a format error. For example, a 9-digit value
        // sets this flag while `isPhoneBlank` stays false.
        val isPhoneIncorrect = state.phoneValue.length != 10 && state.sendSms

        // C2B needs only a non-blank, well-formed email. C2C also needs the phone checks to pass,
        // and they pass trivially when SMS is off. A null flow type gives false.
        val areFieldsValid =
            when (flowType) {
                FlowType.C2B -> {
                    isEmailIncorrect.not() && isEmailBlank.not()
                }

                FlowType.C2C -> {
                    isEmailIncorrect.not() && isEmailBlank.not() && isPhoneIncorrect.not() && isPhoneBlank.not()
                }

                else -> false
            }

        uiStateFlow.update {
            it.copy(
                showEmailEmptyErr = isEmailBlank,
                showEmailFormatErr = isEmailIncorrect,
                showPhoneEmptyErr = isPhoneBlank,
                showPhoneFormatErr = isPhoneIncorrect,
                areFieldsValid = areFieldsValid
            )
        }
    }
}
