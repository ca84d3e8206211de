/*
 * Shows the company recipient search form by feeding RecipientSearchVM state into
 * RecipientSearchContent and routing its callbacks back to the view model. Continue works in two
 * steps. The click stores a saved marker and asks the view model to validate. An effect then waits
 * until the state reports both fields valid, clears the marker and passes the INN and BIK values
 * to the caller.
 */
package ru.welreza.android.rptransfer.features.c2b.recipientsearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.analytics.Scenario

@Composable
fun RecipientSearchScreen(
    vm: RecipientSearchVM = viewModel(),
    onBtnBackClicked: () -> Unit,
    onBtnContinueClicked: (inn: String, bik: String) -> Unit
) {
    // Keyed on Unit, so the screen view event is tracked once when the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        Analytics.track(AnalyticsEvent.ViewScreenRecipient(Scenario.COMPANY))
    }

    val uiState by vm.state.collectAsState()
    // Saved with rememberSaveable so a pending continue request survives configuration changes;
    // null means no request is pending.
    val navState = rememberSaveable { mutableStateOf<String?>(null) }

    // Navigate only once validation triggered by the continue button has passed
    LaunchedEffect(uiState.areFieldsValid, navState.value) {
        // Both checks are needed, so fields that are already valid never navigate without a
        // continue click.
        if (uiState.areFieldsValid && navState.value == "BTN_CONTINUE") {
            // Cleared before the callback so the effect cannot fire a second time when it reruns
            // with the same valid state.
            navState.value = null
            onBtnContinueClicked(uiState.innValue, uiState.bikValue)
        }
    }

    RecipientSearchContent(
        onBtnBackClicked = onBtnBackClicked,
        innValue = uiState.innValue,
        innEmptyError = uiState.showInnEmptyError,
        showInnPlaceholder = uiState.showInnIncorrectError,
        onInnChanged = vm::onInnChanged,
        onInnEndDrawableClicked = vm::onInnEndDrawableClicked,
        showInnBottomSheet = uiState.showInnBottomSheet,
        onInnBottomSheetBtnClicked = vm::onInnBottomSheetBtnClicked,
        bikValue = uiState.bikValue,
        bikError = uiState.showBikEmptyError,
        showBikPlaceholder = uiState.showBikIncorrectError,
        onBikChanged = vm::onBikChanged,
        onBtnContinueClicked = {
            navState.value = "BTN_CONTINUE"
            vm.validate()
        }
    )
}
