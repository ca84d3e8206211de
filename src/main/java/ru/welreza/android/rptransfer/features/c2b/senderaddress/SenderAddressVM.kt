/*
 * Holds the sender-address form state (city, street, house, housing, flat and postal index) and
 * exposes it as a read-only flow. Each update method accepts a new field value only if every
 * character passes a filter, trims it to a length cap and clears that field's error flags.
 * validate reads the current snapshot, sets every error flag at once and derives areFieldsValid
 * from them. No update method touches areFieldsValid, so after validate it keeps its last result
 * until validate runs again.
 */
package ru.welreza.android.rptransfer.features.c2b.senderaddress

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class SenderAddressVM : ViewModel() {

    /**
     * Starts from an empty form with no errors shown and areFieldsValid false.
     */
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState>
        get() = _state

    // Разрешённые вводимые символы
    private val allowedChars = ('а'..'я') + ('А'..'Я') + "ёЁ -,.".toList() + ('0'..'9')

    fun updateCity(newVal: String) {
        // If any character is disallowed, the whole edit is dropped and the previous value stays.
        // A pasted 60-character city that passes the filter is cut to its first 50 characters.
        if (newVal.all { it in allowedChars }) {
            _state.update {
                it.copy(
                    cityValue = newVal.take(50),
                    showCityEmptyErr = false,
                    showCityFormatErr = false
                )
            }
        }
    }

    fun updateStreet(newVal: String) {
        // Street can be left blank, so only its format flag is cleared here.
        if (newVal.all { it in allowedChars }) {
            _state.update {
                it.copy(
                    streetValue = newVal.take(100),
                    showStreetFormatErr = false
                )
            }
        }
    }

    fun updateHouse(newVal: String) {
        if (newVal.all { it in allowedChars }) {
            _state.update {
                it.copy(
                    houseValue = newVal.take(10),
                    showHouseEmptyErr = false,
                    showHouseFormatErr = false
                )
            }
        }
    }

    fun updateHousing(newVal: String) {
        if (newVal.all { it in allowedChars }) {
            _state.update {
                it.copy(
                    housingValue = newVal.take(10),
                    showHousingFormatErr = false
                )
            }
        }
    }

    fun updateFlat(newVal: String) {
        if (newVal.all { it in allowedChars }) {
            _state.update {
                it.copy(
                    flatValue = newVal.take(10),
                    showFlatFormatErr = false
                )
            }
        }
    }

    fun updateIndex(newVal: String) {
        // An empty string counts as digits-only here, so clearing the field is accepted. Longer
        // input keeps its first 6 digits.
        if (TextUtils.isDigitsOnly(newVal)) {
            _state.update {
                it.copy(
                    indexValue = newVal.take(6),
                    showIndexIncorrectErr = false
                )
            }
        }
    }

    fun validate() {
        val stateVal = _state.value

        // isBlank treats whitespace-only input such as "  " as empty.
        val cityEmpty = stateVal.cityValue.isBlank()
        val cityErr = !stateVal.cityValue.all { it in allowedChars }
        val streetErr = !stateVal.streetValue.all { it in allowedChars }
        val houseEmpty = stateVal.houseValue.isBlank()
        val houseErr = !stateVal.houseValue.all { it in allowedChars }
        val housingErr = !stateVal.housingValue.all { it in allowedChars }
        val flatErr = !stateVal.flatValue.all { it in allowedChars }
        // The index must be exactly 6 characters. For example, "12345" or an empty index sets
        // showIndexIncorrectErr.
        val indexErr = stateVal.indexValue.length != 6
        // Street, housing and flat are never checked for emptiness, so they may stay blank on a
        // valid form.
        val noErr = !cityEmpty &&
                !cityErr &&
                !streetErr &&
                !houseEmpty &&
                !houseErr &&
                !housingErr &&
                !flatErr &&
                !indexErr

        _state.update {
            it.copy(
                showCityEmptyErr = cityEmpty,
                showCityFormatErr = cityErr,
                showStreetFormatErr = streetErr,
                showHouseEmptyErr = houseEmpty,
                showHouseFormatErr = houseErr,
                showHousingFormatErr = housingErr,
                showFlatFormatErr = flatErr,
                showIndexIncorrectErr = indexErr,
                areFieldsValid = noErr
            )
        }
    }

    /**
     * The showXxx flags drive error display in the UI. areFieldsValid is true only after a
     * validate call in which every check passed.
     */
    data class UiState(
        val cityValue: String = "",
        val showCityEmptyErr: Boolean = false,
        val showCityFormatErr: Boolean = false,
        val streetValue: String = "",
        val showStreetFormatErr: Boolean = false,
        val houseValue: String = "",
        val showHouseEmptyErr: Boolean = false,
        val showHouseFormatErr: Boolean = false,
        val housingValue: String = "",
        val showHousingFormatErr: Boolean = false,
        val flatValue: String = "",
        val showFlatFormatErr: Boolean = false,
        val indexValue: String = "",
        val showIndexIncorrectErr: Boolean = false,
        val areFieldsValid: Boolean = false
    )
}
