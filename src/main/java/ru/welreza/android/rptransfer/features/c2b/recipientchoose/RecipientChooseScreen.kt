package ru.welreza.android.rptransfer.features.c2b.recipientchoose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.welreza.android.rptransfer.features.c2b.common.C2BRecipient

/**
 * Экран "Выберите получателя выплаты".
 *
 * Экран необходим для взаимодействия с ВМ и вывода UI функциональности.
 * Сам UI вынесен на [RecipientChooseContent].
 *
 * @param vm [RecipientChooseVM] - ВМ с помощью коотрой консолидируется информация.
 * @param onBtnBackClicked Callback исполняется в случае нажатия кнопки "назад".
 * @param onContinueAction Callback исполняется при нажатии кнопки "продолжить".
 * @param inn ИНН организации [String].
 * @param bik БИК организации [String].
 */
@Composable
fun RecipientChooseScreen(
    vm: RecipientChooseVM = viewModel(),
    onBtnBackClicked: () -> Unit,
    onContinueAction: (recipient: C2BRecipient) -> Unit,
    inn: String,
    bik: String,
) {
    val uiState = vm.uiState.collectAsState()
    // Survives configuration changes. Null means the corporate dialog falls back to the first
    // recipient in the list.
    var selectedRecipient by rememberSaveable { mutableStateOf<C2BRecipient?>(null) }

    // Keyed on inn and bik, so the request is sent once per pair rather than on every
    // recomposition.
    LaunchedEffect(inn, bik) {
        vm.setQuery(inn, bik)
    }

    RecipientChooseContent(
        showCorpDialog = uiState.value.showCorpDialog,
        onCorpDialogPositiveBtnClicked = {
            val currentRecipient = selectedRecipient ?: uiState.value.recipientList.getOrNull(0)
            if (currentRecipient != null) {
                // The dialog flag and the held selection are cleared before leaving, so coming
                // back does not reopen the dialog with a stale pick.
                vm.clearState()
                selectedRecipient = null
                onContinueAction(currentRecipient)
            }
        },
        onCorpDialogNegativeBtnClicked = onBtnBackClicked,
        showServiceUnavailableDialog = uiState.value.showServiceUnavailableDialog,
        onServiceUnavailableDialogPositiveBtnClicked = onBtnBackClicked,
        showInnOrBikNotFoundDialog = uiState.value.showInnOrBikNotFoundDialog,
        onInnOrBikNotFoundDialogPositiveBtnClicked = onBtnBackClicked,
        recipientList = uiState.value.recipientList,
        onRecipientClicked = { recipient ->
            if (uiState.value.hasCorporateTariff) {
                // With a corporate tariff the choice is only held here. Navigation waits for the
                // dialog's continue button.
                selectedRecipient = recipient
                vm.showCorpDialog()
            } else {
                onContinueAction(recipient)
            }
        },
        isLoading = uiState.value.loading,
        isNavigationRequested = uiState.value.instantNavigation,
        resetInstantNavigation = vm::resetInstantNavigation,
    )
}
