/*
 * Drives a loading step that asks EsiaLoadingVM to fetch personal info with the given tokens and
 * flow type, then reacts to its collected UI state. A dialog payload in the state opens a
 * CommonDialog whose onDismiss is onBtnBackClicked. The exitToAddress and exitToEmail flags route
 * to onNoAddress or onAddressSet, each passed email, sender id and phone.
 */
package ru.welreza.android.rptransfer.features.payment_flow.esia_loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.ui.compose.components.CommonDialog

@Composable
fun EsiaLoadingScreen(
    vm: EsiaLoadingVM = viewModel(),
    onNoAddress: (email: String, senderId: Long, mobilePhone: String) -> Unit,
    onAddressSet: (email: String, senderId: Long, mobilePhone: String) -> Unit,
    onBtnBackClicked: () -> Unit,
    esiaIdToken: String,
    pochtaIdAuthToken: String,
    flowType: FlowType,
) {
    val uiState by vm.uiState.collectAsState()
    //диалог
    uiState.dialogPayload?.let { dialogData ->
        CommonDialog(
            onDismiss = onBtnBackClicked,
            text = stringResource(dialogData.text),
            title = stringResource(dialogData.title),
            confirmLabel = stringResource(R.string.dt_common_understand)
        )
    }

    // Keyed on Unit, so the load starts once when this composable enters composition, not on each
    // recomposition; changed token arguments do not restart it.
    LaunchedEffect(Unit) {
        vm.loadPersonalInfo(
            esiaIdToken = esiaIdToken,
            pochtaIdAuthToken = pochtaIdAuthToken,
            flowType = flowType,
        )
    }

    // Reruns whenever exitToAddress changes. Navigation fires only when it is true and senderId is
    // non-null; otherwise nothing happens and no error is shown.
    LaunchedEffect(uiState.exitToAddress) {
        if(uiState.exitToAddress) {
            uiState.senderId?.let {
                onNoAddress(
                    uiState.emailAddress,
                    it.toLong(),
                    uiState.mobilePhone ?: ""
                )
            }
        }
    }

    // Same rule for exitToEmail; a null mobilePhone is passed on as an empty string.
    LaunchedEffect(uiState.exitToEmail) {
        if(uiState.exitToEmail) {
            uiState.senderId?.let {
                onAddressSet(
                    uiState.emailAddress,
                    it.toLong(),
                    uiState.mobilePhone ?: ""
                )
            }
        }
    }

    // The loader is drawn on every composition, so it stays beneath any dialog.
    EsiaLoadingContent()
}
