/*
 * Shows the transfer form and connects its callbacks to TransferBlankVM. It loads masked C2B or
 * C2C transfer data whenever the request bodies change. A pay tap is forwarded to the container
 * only after the view model reports valid fields.
 */
package ru.welreza.android.rptransfer.features.payment_flow.transfer_blank

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.welreza.android.rptransfer.data.repositories.GetC2BMaskedTransferDataBody
import ru.welreza.android.rptransfer.data.repositories.GetC2CMaskedTransferDataBody
import ru.welreza.android.rptransfer.features.payment_flow.FlowType

@Composable
fun TransferBlankScreen(
  onBtnBackClicked: () -> Unit,
  onBtnPayClicked: () -> Unit,
  c2bBody: GetC2BMaskedTransferDataBody?,
  c2cBody: GetC2CMaskedTransferDataBody?,
  flowType: FlowType,
  viewModel: TransferBlankVM = viewModel<TransferBlankVM>().apply {
    // A default argument is evaluated on each composition, so setFlowType runs again on every
    // recomposition unless a view model is passed in.
    setFlowType(flowType)
  },
) {
  val state = viewModel.uiState.collectAsState()
  // Holds "BTN_PAY" after a pay tap until validation passes, and survives configuration changes
  // through rememberSaveable.
  val navState = rememberSaveable { mutableStateOf<String?>(null) }

  // Restarts when either body changes, and loads both kinds of data if both bodies are non-null.
  LaunchedEffect(key1 = c2bBody, key2 = c2cBody) {
    c2bBody?.let { viewModel.loadC2BMaskedTransferData(it) }
    c2cBody?.let { viewModel.loadC2CMaskedTransferData(it) }
  }

  // Passing result to container
  LaunchedEffect(key1 = uiState(state).areFieldsValid, key2 = navState.value) {
    // After a tap, if the fields are invalid nothing happens; when areFieldsValid later becomes
    // true, the effect restarts and navigates. navState is cleared first so one tap is forwarded
    // only once.
    if (uiState(state).areFieldsValid && navState.value == "BTN_PAY") {
      navState.value = null
      onBtnPayClicked()
    }
  }

  TransferBlankContent(
    state = uiState(state).transferBlackContentState,
    isPubOffChecked = uiState(state).isSenderPublicOfficial,
    showPubOffInfoBottomSheet = uiState(state).showPubOffInfoBottomSheet,
    showPubOffWarningBottomSheet = uiState(state).showPubOffWarningBottomSheet,
    showPubOffAccNeededBottomSheet = uiState(state).showPubOffAcceptanceNeededBottomSheet,
    showErrorDialog = uiState(state).showServiceUnavailableDialog,
    onPubOffCheckChanged = viewModel::setSenderPublicOfficial,
    onPubOffDescClicked = viewModel::showInfoBottomSheet,
    onPubOffInfoBottomSheetBtnClicked = viewModel::hideInfoBottomSheet,
    onPubOffWarningBottomSheetBtnClicked = viewModel::hideWarningBottomSheet,
    onPubOffAccNeededBottomSheetBtnClicked = viewModel::hideAcceptanceBottomSheet,
    onBtnPayClicked = {
      navState.value = "BTN_PAY"
      viewModel.onContinueClicked()
    },
    onBtnBackClicked = onBtnBackClicked,
    isLoading = uiState(state).loading,
    onAgreementToProlongingStorageClicked = viewModel::setContentVisible,
  )
}

/**
 * Reads state.value at each call site, so composition tracks every field read.
 */
private fun uiState(state: State<TransferBlankVM.UiState>): TransferBlankVM.UiState = state.value
