/*
 * Shows the transfer status screen. It logs a payment-success analytics event, asks the view model
 * to confirm the transfer once per transferId, and renders content from the view model's state
 * flow. Going home is a two-step handshake. The button records a pending request and calls
 * enableGoHome, and navigation fires only after state reports canGoHome.
 */
package ru.welreza.android.rptransfer.features.c2b.transferstatus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.features.payment_flow.FlowType

@Composable
fun TransferStatusScreen(
    vm: TransferStatusVM = viewModel(),
    onReturnToTheMainClicked: () -> Unit,
    transferId: String,
    flowType: FlowType,
    password: String? = null,
    canGoHome: Boolean = false,
) {
    // Keyed on Unit, so it runs when the screen enters composition and not on each recomposition.
    LaunchedEffect(Unit) {
        Analytics.track(
            AnalyticsEvent.TransferPaymentSuccess(flowType.analyticsType)
        )
    }

    val state by vm.state.collectAsState()
    // Pending navigation request, kept across recreation until it is handled
    var navState by rememberSaveable { mutableStateOf<String?>(null) }

    // Re-runs when either key changes. The view-model flag and the pending button request must
    // both hold before the screen navigates away.
    LaunchedEffect(state.canGoHome, navState) {
        if (state.canGoHome && navState == BTN_GO_HOME) {
            // Cleared before the callback so a later re-run of this effect cannot navigate twice.
            navState = null
            onReturnToTheMainClicked()
        }
    }

    // Id already confirmed, kept across recreation so the request is sent once per transferId.
    var confirmedId by rememberSaveable { mutableStateOf<String?>(null) }

    LaunchedEffect(transferId) {
        // Prevents a repeat confirmation when the effect restarts with the same id, for example
        // after recreation restores confirmedId.
        if (confirmedId != transferId) {
            confirmedId = transferId
            vm.confirmTransfer(transferId, flowType, password)
        }
    }

    // withSms gets the canGoHome parameter, not state.canGoHome, which is the flag that gates
    // navigation.
    TransferStatusContent(
        sumValue = state.sumValue,
        transferNumberValue = state.transferNumberValue,
        messageValue = state.messageValue,
        transferTypeValue = state.transferTypeValue,
        senderValue = state.senderValue,
        recipientValue = state.recipientValue,
        showDialog = state.showServiceUnavailableDialog,
        withSms = canGoHome,
        password = state.password,
        onReturnToTheMainClicked = {
            navState = BTN_GO_HOME
            vm.enableGoHome()
        },
        isLoading = state.loading,
        flowType = flowType,
    )
}

/**
 * Marker value stored in navState. It is a String so rememberSaveable can save it.
 */
private const val BTN_GO_HOME = "BTN_GO_HOME"
