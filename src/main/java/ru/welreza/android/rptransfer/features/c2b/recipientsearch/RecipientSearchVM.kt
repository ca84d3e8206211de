/*
 * Holds the recipient search form in one StateFlow and changes it only through copy-based updates.
 * Edits to INN and BIK accept digit-only input, cut it to a maximum length and clear that field's
 * error flags. The error flags and areFieldsValid are only recalculated when validate is called.
 * The screen reads areFieldsValid after calling validate to decide whether to continue.
 */
package ru.welreza.android.rptransfer.features.c2b.recipientsearch

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import ru.welreza.android.rptransfer.TransfersContract

class RecipientSearchVM : ViewModel() {

    /**
     * Both fields start filled with fixed digit strings when TransfersContract.isEnabled() returns
     * true, and empty otherwise.
     */
    data class UiState(
        val innValue: String = if (TransfersContract.isEnabled()) "0308164403" else "",
        val showInnEmptyError: Boolean = false,
        val showInnIncorrectError: Boolean = false,
        val showInnBottomSheet: Boolean = false,
        val bikValue: String = if (TransfersContract.isEnabled()) "044030653" else "",
        val showBikEmptyError: Boolean = false,
        val showBikIncorrectError: Boolean = false,
        val areFieldsValid: Boolean = false
    )

    private val mutableState = MutableStateFlow(UiState())
    val state: StateFlow<UiState>
        get() = mutableState

    fun onInnChanged(newValue: String) {
        // Input containing any non-digit is dropped and the old value stays. An empty string
        // passes, because TextUtils.isDigitsOnly returns true for it, so clearing the field works.
        if (TextUtils.isDigitsOnly(newValue)) {
            mutableState.update {
                it.copy(
                    innValue = newValue.take(12),
                    showInnEmptyError = false,
                    showInnIncorrectError = false
                )
            }
        }
    }

    fun onInnEndDrawableClicked() {
        mutableState.update { it.copy(showInnBottomSheet = true) }
    }

    fun onInnBottomSheetBtnClicked() {
        mutableState.update { it.copy(showInnBottomSheet = false) }
    }

    fun onBikChanged(newValue: String) {
        if (TextUtils.isDigitsOnly(newValue)) {
            mutableState.update {
                it.copy(
                    bikValue = newValue.take(9),
                    showBikEmptyError = false,
                    showBikIncorrectError = false
                )
            }
        }
    }

    fun validate() {
        updateValidation()
    }

    private fun updateValidation() {
        val current = mutableState.value
        val innEmpty = current.innValue.isEmpty()
        // An INN is correct only at 10 or 12 digits, so 11 digits sets the incorrect flag. An
        // empty INN sets both the empty and incorrect flags, since 0 matches neither length.
        val innIncorrect = current.innValue.length != 10 && current.innValue.length != 12
        val bikEmpty = current.bikValue.isEmpty()
        // BIK must be exactly 9 digits; onBikChanged already cuts input to 9, so only shorter
        // values fail here.
        val bikIncorrect = current.bikValue.length != 9
        val isValid = !innEmpty && !bikEmpty && !innIncorrect && !bikIncorrect

        mutableState.update {
            it.copy(
                showInnEmptyError = innEmpty,
                showInnIncorrectError = innIncorrect,
                showBikEmptyError = bikEmpty,
                showBikIncorrectError = bikIncorrect,
                areFieldsValid = isValid
            )
        }
    }

}
