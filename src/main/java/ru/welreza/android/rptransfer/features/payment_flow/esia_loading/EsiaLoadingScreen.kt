package ru.welreza.android.rptransfer.features.payment_flow.esia_loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.ui.compose.components.Dialog

@Composable
fun EsiaLoadingScreen(
    vm: EsiaLoadingVM = viewModel(),
    onNoAddress: (appUid: String?, paymentId: Long, sum: String) -> Unit,
    onAddressSet: (appUid: String?, paymentId: Long, sum: String) -> Unit,
    onBtnBackClicked: () -> Unit,
    esiaIdToken: String,
    pochtaIdAuthToken: String,
    flowType: FlowType,
) {
    val uiState by vm.uiState.collectAsState()
    //диалог
    uiState.dialogPayload?.let { dialogData ->
        Dialog(
            btnBack = onBtnBackClicked,
            text = stringResource(dialogData.textRes),
            title = stringResource(dialogData.titleRes),
            btnName = stringResource(R.string.dt_common_understand)
        )
    }

    // Keyed on Unit, so loading starts once on entering composition, not on each recomposition.
    LaunchedEffect(Unit) {
        vm.loadPersonalInfo(
            idToken = esiaIdToken,
            pochtaIdToken = pochtaIdAuthToken,
            flowType = flowType,
        )
    }

    // Reruns whenever exitToAddress changes; navigates only when it is true and senderId is
    // non-null.
    LaunchedEffect(uiState.exitToAddress) {
        if(uiState.exitToAddress) {
            uiState.senderId?.let {
                onNoAddress(
                    uiState.emailAddress2,
                    it.toLong(),
                    uiState.mobilePhone2 ?: ""
                )
            }
        }
    }

    // Same rule for exitToEmail; a null mobilePhone2 is passed on as an empty string.
    LaunchedEffect(uiState.exitToEmail) {
        if(uiState.exitToEmail) {
            uiState.senderId?.let {
                onAddressSet(
                    uiState.emailAddress2,
                    it.toLong(),
                    uiState.mobilePhone2 ?: ""
                )
            }
        }
    }

    EsiaLoadingContent()
}
