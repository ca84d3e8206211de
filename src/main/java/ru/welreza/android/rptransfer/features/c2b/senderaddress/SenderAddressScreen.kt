/*
 * Sender address entry screen: it collects the view model's state and passes each field value, its
 * update function and its error flags to SenderAddressContent. Pressing continue sets a saveable
 * marker and asks the view model to validate. An effect keyed on validity and the marker calls the
 * continue callback with an AddressValue built from the current fields, then clears the marker.
 */
package ru.welreza.android.rptransfer.features.c2b.senderaddress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun SenderAddressScreen(
    vm: SenderAddressVM = viewModel(),
    onBtnBackClicked: () -> Unit,
    onBtnContinueClicked: (addressValue: AddressValue) -> Unit
) {
    val state = vm.state.collectAsState()

    // Состояние навигации. После нажатия кнопки "продолжить" здесь стоит "BTN_CONTINUE",
    // и переход дальше выполняется, когда все поля валидны.
    // Значение сохраняется, чтобы пережить пересоздание экрана (например, при ротации)
    val navState = rememberSaveable { mutableStateOf<String?>(null) }
    // The effect restarts when either key changes, so it also runs when fields were already valid
    // and only the marker changed.
    LaunchedEffect(state.value.areFieldsValid, navState.value) {
        if (state.value.areFieldsValid && navState.value == "BTN_CONTINUE") {
            // The marker is cleared before navigating, so a later restart with valid fields does
            // not navigate a second time.
            navState.value = null
            onBtnContinueClicked(
                AddressValue(
                    state.value.cityValue,
                    state.value.streetValue,
                    state.value.houseValue,
                    state.value.housingValue,
                    state.value.flatValue,
                    state.value.indexValue
                )
            )
        }
    }

    SenderAddressContent(
        state.value.cityValue,
        vm::updateCity,
        state.value.showCityEmptyErr,
        state.value.showCityFormatErr,
        state.value.streetValue,
        vm::updateStreet,
        state.value.showStreetFormatErr,
        state.value.houseValue,
        vm::updateHouse,
        state.value.showHouseEmptyErr,
        state.value.showHouseFormatErr,
        state.value.housingValue,
        vm::updateHousing,
        state.value.showHousingFormatErr,
        state.value.flatValue,
        vm::updateFlat,
        state.value.showFlatFormatErr,
        state.value.indexValue,
        vm::updateIndex,
        state.value.showIndexIncorrectErr,
        onBtnBackClicked,
        {
            // The marker is set before validation, so the effect can navigate once both the
            // request and a valid state are present, whichever arrives last.
            navState.value = "BTN_CONTINUE"
            vm.validate()
        }
    )
}
