/*
 * Holds the recipient details form as a single UiState in a MutableStateFlow, which the screen
 * reads through getState. Input arrives through updateField, which trims and filters each field
 * and clears the errors of some of them, while setRecipient fills in the recipient name, bank name
 * and correspondent account. setFlowType stores the flow kind and the saved-recipient flag, and
 * updateErrors later uses them to pick which fields to check. Errors and isDataValid are only
 * recomputed when updateErrors is called, so updateField calls alone leave isDataValid unchanged.
 */
package ru.welreza.android.rptransfer.features.c2b.recipient_info

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.android.rptransfer.features.c2b.common.C2BRecipient
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.features.payment_flow.recipient_info.RecipientFieldEnum
import ru.welreza.android.rptransfer.features.payment_flow.recipient_info.RecipientInfoContentState

class RecipientInfoVM : ViewModel() {
    /**
     * Immutable snapshot of every form field; error fields hold string resource ids, with null
     * meaning no error is shown. The account value starts prefilled with a 20-character sample
     * when TransfersContract.isEnabled() returns true.
     */
    data class UiState(
        val recipientName: String = "",
        val recipientBankName: String = "",
        val recipientCorAcc: String = "",
        val recipientRasAccValue: String = if (TransfersContract.isEnabled()) "12341234123412341234"
        else "",
        @StringRes
        val accEmptyErr: Int? = null,
        @StringRes
        val accLengthIncorrectErr: Int? = null,
        val isDataValid: Boolean = false,

        val recipientFirstName: String = "",
        @StringRes
        val recipientFirstNameError: Int? = null,
        val recipientLastName: String = "",
        @StringRes
        val recipientLastNameError: Int? = null,
        val recipientSurname: String = "",
        @StringRes
        val recipientSurnameError: Int? = null,

        val recipientPhone: String = "",
        @StringRes
        val recipientPhoneError: Int? = null,
        val keyword: String = "",
        @StringRes
        val keywordError: Int? = null,
        val recipientMessage: String = "",

        val recipientHasSurname: Boolean = true,
        val enableSms: Boolean = true,

        val contentState: RecipientInfoContentState? = null
    )

    private val state = MutableStateFlow(UiState())

    val getState: StateFlow<UiState>
        get() = state


    /**
     * Both stay at their defaults, null and false, until setFlowType runs; with a null flow type,
     * updateErrors falls into its last branch.
     */
    private var flowType: FlowType? = null
    private var fromSavedRecipient = false

    /**
     * Each branch matches both the field id and the runtime type of value, so a mismatched pair,
     * such as PHONE with a Boolean, falls to else and leaves the state untouched.
     */
    fun updateField(id: RecipientFieldEnum, value: Any) {
        state.update { state ->
            when {
                id == RecipientFieldEnum.PHONE && value is String -> {
                    // Non-digits are dropped before the 10-character cut, so "+7 (912) 345-67-890"
                    // is stored as "7912345678".
                    val digits = value.filter { it.isDigit() }
                    state.copy(recipientPhone = digits.take(10))
                }

                id == RecipientFieldEnum.MESSAGE && value is String -> state.copy(recipientMessage = value.take(32))
                id == RecipientFieldEnum.KEYWORD && value is String -> state.copy(keyword = value.filterCyrillic().take(20))
                id == RecipientFieldEnum.SURNAME && value is String -> state.copy(recipientSurname = value.filterCyrillic())
                id == RecipientFieldEnum.LAST_NAME && value is String -> state.copy(recipientLastName = value.filterCyrillic())
                id == RecipientFieldEnum.FIRST_NAME && value is String -> state.copy(recipientFirstName = value.filterCyrillic())
                // Editing the account clears both account errors; they come back only on the next
                // updateErrors call.
                id == RecipientFieldEnum.RAS_ACCOUNT && value is String -> {
                    state.copy(
                        recipientRasAccValue = value.take(20),
                        accEmptyErr = null,
                        accLengthIncorrectErr = null
                    )
                }

                // The stored flag is the negation of value, so passing true sets
                // recipientHasSurname to false; the surname text and its error are reset either
                // way.
                id == RecipientFieldEnum.HAS_SURNAME && value is Boolean -> state.copy(
                    recipientHasSurname = !value,
                    recipientSurname = "",
                    recipientSurnameError = null
                )

                // Toggling SMS in either direction empties the phone field and clears its error.
                id == RecipientFieldEnum.SMS_NOTIFICATION && value is Boolean -> state.copy(
                    enableSms = value,
                    recipientPhone = "",
                    recipientPhoneError = null
                )

                else -> state
            }
        }
    }

    fun setFlowType(flowType: FlowType, fromSavedRecipient: Boolean) {
        this.flowType = flowType
        this.fromSavedRecipient = fromSavedRecipient
    }

    /**
     * The update runs inside a coroutine on viewModelScope, so the new values appear once that
     * coroutine is dispatched, not necessarily before this call returns.
     */
    fun setRecipient(recipient: C2BRecipient) {
        viewModelScope.launch {
            state.update { currentState ->
                currentState.copy(
                    recipientName = recipient.name,
                    recipientBankName = recipient.bankName,
                    recipientCorAcc = recipient.correspondentAccount,
                )
            }
        }
    }

    /**
     * The branch follows flowType and fromSavedRecipient: C2B checks the account, C2C without a
     * saved recipient checks the name fields, and every other case, including a null flow type,
     * checks keyword and phone. Each branch writes isDataValid and only its own error fields,
     * leaving the other errors as they were.
     */
    fun updateErrors() {
        // Field values are validated against a snapshot taken before the update
        val currentState = state.value
        state.update { state ->
            val typeBasedMetrics = when {
                flowType == FlowType.C2B -> {

                    val accEmptyError = currentState.recipientRasAccValue.isBlank()
                    // An empty value gives only the empty error, because length 0 is outside
                    // 1..<20; a 15-character value gives only the length error; 20 characters give
                    // neither and make isDataValid true.
                    val accLengthIncorrectError =
                        currentState.recipientRasAccValue.length in 1..<20
                    val emptyErr = if (accEmptyError) R.string.dt_recipient_info_acc_placeholder else null
                    val lengthErr = if (accLengthIncorrectError) R.string.dt_common_enter_a_value else null
                    state.copy(
                        accEmptyErr = emptyErr,
                        accLengthIncorrectErr = lengthErr,
                        isDataValid = !(accEmptyError || accLengthIncorrectError)
                    )
                }

                flowType == FlowType.C2C && !fromSavedRecipient -> {
                    // A field gets its error resource when hasNoCyrillic returns true for it, and
                    // isDataValid is true only when all three checks are false. The surname check
                    // reads recipientHasSurname from the state inside update, not from the
                    // snapshot.
                    val isFirstNameValid = currentState.recipientFirstName.hasNoCyrillic()
                    val isLastNameValid = currentState.recipientLastName.hasNoCyrillic()
                    val isSurnameValid =
                        currentState.recipientSurname.hasNoCyrillic() && state.recipientHasSurname
                    val firstErr = if (isFirstNameValid) R.string.dt_common_fill_a_value else null
                    val lastErr = if (isLastNameValid) R.string.dt_common_fill_a_value else null
                    val surnameErr = if (isSurnameValid) R.string.dt_common_fill_a_value else null

                    state.copy(
                        isDataValid = !(isFirstNameValid || isLastNameValid || isSurnameValid),
                        recipientFirstNameError = firstErr,
                        recipientLastNameError = lastErr,
                        recipientSurnameError = surnameErr,
                    )
                }

                else -> {
                    // An empty keyword also has a length below two, but the when below tests
                    // emptiness first, so "" shows the fill-a-value error and "a" shows the
                    // too-short tooltip.
                    val isKeyWordEmpty = currentState.keyword.isEmpty()
                    val isKeyWordOutFourRange = currentState.keyword.length < 2
                    val isKeyWordLengthTooLong = currentState.keyword.length > 20
                    val isKeyWordBad =
                        isKeyWordEmpty || isKeyWordOutFourRange || isKeyWordLengthTooLong
                    // This is only checked while SMS is on. Because updateField stores digits
                    // only, the "+7" prefix never matches, so any length other than 10 counts as
                    // incorrect; for example, "12345" sets the phone error.
                    val isPhoneIncorrect =
                        (currentState.recipientPhone.length != 10 && !currentState.recipientPhone.startsWith(
                            prefix = "+7",
                            ignoreCase = false
                        )) && currentState.enableSms

                    val invalidKeyErr = when {
                        isKeyWordEmpty -> {
                            R.string.dt_common_fill_a_value
                        }

                        isKeyWordOutFourRange -> {
                            R.string.dt_recipient_info_keyword_less_tooltip
                        }

                        isKeyWordLengthTooLong -> {
                            R.string.dt_recipient_info_keyword_more_tooltip
                        } else -> null
                    }
                    val invalidPhoneErr =
                        if (isPhoneIncorrect) R.string.dt_common_fill_a_value else null

                    state.copy(
                        isDataValid = !(isKeyWordBad || isPhoneIncorrect),
                        recipientPhoneError = invalidPhoneErr,
                        keywordError = invalidKeyErr,
                    )
                }
            }

            typeBasedMetrics
        }
    }

    /**
     * Keeps characters from the Cyrillic block and any character found in the literal string,
     * which includes the listed punctuation plus the brackets and backslash written in it. Latin
     * letters, digits and spaces are dropped, so "Иван Ivan1!" becomes "Иван!".
     */
    private fun String.filterCyrillic(): String = buildString {
        for (char in this@filterCyrillic) {
            if (Character.UnicodeBlock.of(char) == Character.UnicodeBlock.CYRILLIC || char in "[!@#$%&*()_+=|<>?{}\\[\\]~-]") {
                append(char)
            }
        }
    }

    // True when the string is empty or contains no Cyrillic characters
    private fun String.hasNoCyrillic(): Boolean {
        // matches requires the whole string to fit the pattern, so the .* on each side lets a
        // single Cyrillic character anywhere make the result false; for example, "Anna" gives
        // true.
        return this.isEmpty() || !this.matches(Pattern.compile(".*\\p{InCyrillic}.*").toRegex())
    }
}
