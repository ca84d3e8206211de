/*
 * Builds the amount-entry screen. It reads the view model's UI state and combines it with the flow
 * type into an EnterAmountState, which it passes to EnterAmountContent along with callbacks. The
 * flow type picks the title resources, shows the offer link only for C2B, and adds an info action
 * only for C2C. Continue forwards the sum and purpose upward only after the view model validates
 * them. The info action opens a bottom sheet whose visibility is held locally.
 */
package ru.welreza.android.rptransfer.features.payment_flow.enter_amount

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.ui.compose.components.CommonModalBottomSheet

/**
 * The default view model expression runs on every composition that uses it. viewModel() returns
 * the same instance each time, so setFlowType is called again on each recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnterAmountScreen(
    showPaymentPurpose: Boolean,
    onBtnBackClicked: () -> Unit,
    onBtnContinueClicked: (amount: String, purpose: String) -> Unit,
    flowType: FlowType,
    viewModel: TransferInfoVM = viewModel<TransferInfoVM>().apply { setFlowType(flowType) }
) {
    // The Unit key makes this effect run once when the screen enters composition, so
    // recompositions do not log the view event again.
    LaunchedEffect(Unit) {
        Analytics.track(
            AnalyticsEvent.ViewScreenEnterAmount(
                scenario = flowType.analyticsType
            )
        )
    }

    // Passing false allows the sheet to rest half-expanded instead of jumping straight to full
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // This flag decides whether the sheet is composed at all. It survives recomposition but is not
    // saved across configuration changes.
    var showDialog by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The callbacks below read uiState.value when they are invoked, so a click sees the latest sum
    // and purpose rather than the values captured at composition.
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current

    EnterAmountContent(
        state = EnterAmountState(
            toolbarTitleRes = if (flowType == FlowType.C2C) R.string.dt_transfer_info_sum_placeholder else R.string.dt_transfer_info_title,
            sumTitleRes = if (flowType == FlowType.C2C) R.string.dt_transfer_info_receiving else R.string.dt_common_sum_title,
            showPaymentPurpose = showPaymentPurpose,
            sumValue = uiState.value.sumValue,
            showSumEmptyErr = uiState.value.showSumEmptyErr,
            showSumMinErr = uiState.value.showSumMinErr,
            showSumMaxErr = uiState.value.showSumMaxErr,
            totalValue = uiState.value.totalValue,
            showServiceUnavailableDialog = uiState.value.showServiceUnavailableDialog,
            showTotalAndCommission = uiState.value.showTotalAndCommission,
            commissionValue = uiState.value.commissionValue,
            purposeValue = uiState.value.purposeValue,
            showPurposeEmptyErr = uiState.value.showPurposeEmptyErr,
            ofertaStart = R.string.dt_transfer_info_oferta_pt1,
            ofertaEnd = R.string.dt_transfer_info_oferta_pt2,
            showOferta = flowType == FlowType.C2B
        ),
        onSumChanged = viewModel::onSumChanged,
        onPurposeChanged = viewModel::onPurposeChanged,
        onBtnBackClicked = onBtnBackClicked,
        onBtnContinueClicked = {
            if (viewModel.isValid() && uiState.value.showTotalAndCommission) {
                // The click is ignored if either check fails, for example when the input is valid
                // but no commission has been shown yet.
                onBtnContinueClicked(
                    uiState.value.sumValue,
                    uiState.value.purposeValue
                )
            }
        },
        onBtnOfertaClicked = {
            val intent = Intent().apply {
                // NEW_TASK lets startActivity work when LocalContext is not an Activity. If no app
                // can handle the view intent, startActivity throws ActivityNotFoundException.
                action = Intent.ACTION_VIEW
                data = Uri.parse("https://www.transfer-service.example/support/money-transfer-online")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        },
        onInfoClicked = if (flowType == FlowType.C2C) {
            {
                // The flag is set before show() so that the sheet is in composition when its
                // expand animation starts.
                scope.launch {
                    showDialog = true
                    sheetState.show()
                }
            }
        } else null
    )

    // onDismissRequest clears the flag, which removes the sheet from composition until the next
    // info tap.
    if (showDialog) {
        CommonModalBottomSheet(
            title = stringResource(R.string.dt_transfer_without_address_c2c_dialog_title),
            text = stringResource(R.string.dt_transfer_without_address_c2c_dialog_body),
            onDismissRequest = { showDialog = false },
            sheetState = sheetState,
            coroutineScope = scope
        )
    }
}
