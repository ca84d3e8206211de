/*
 * Shows the transfer menu and holds navigation to a chosen section until the view model reports
 * the user as authorised. A tap records the chosen cell in saveable state and asks the view model
 * to re-check authorisation. The effect below watches both the flag and the recorded cell, and
 * fires the matching callback only when both allow it. The back, debug and dialog callbacks pass
 * straight through.
 */
package ru.welreza.android.rptransfer.features.transfermain

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun TransferMainScreen(
    vm: TransferMainVM = viewModel(),
    onBackClicked: (() -> Unit)?,
    onBtnRussiaClicked: () -> Unit,
    onBtnInternationalClicked: () -> Unit,
    onBtnBusinessClicked: () -> Unit,
    onDebugScreenClicked: () -> Unit,
) {
    val uiState by vm.uiState.collectAsState()
    // Cell the user tapped; navigation happens once the user is authorised
    var navState by rememberSaveable { mutableStateOf<String?>(null) }

    // Keyed on both values so it re-runs when either changes. For example, a tap while not
    // authorised only stores the cell; a later AUTHENTICATED update flips the flag, and this
    // effect then navigates.
    LaunchedEffect(uiState.isAuthorised, navState) {
        if (uiState.isAuthorised) {
            when (navState) {
                CELL_RUSSIA -> {
                    // Clearing before the callback means a later re-run with the flag still true
                    // does not navigate a second time.
                    navState = null
                    onBtnRussiaClicked()
                }

                CELL_INTERNATIONAL -> {
                    navState = null
                    onBtnInternationalClicked()
                }

                CELL_BUSINESS -> {
                    navState = null
                    onBtnBusinessClicked()
                }
            }
        }
    }

    TransferMainContent(
        uiState.showServiceUnavailableDialog,
        vm::onServiceUnavailableDialogPositiveBtnClicked,
        uiState.isB2BVisible,
        uiState.isB2CUnistreamVisible,
        onBackClicked,
        {
            // The cell is stored before the view model call, so the auth update it causes already
            // sees the pending cell.
            navState = CELL_RUSSIA
            vm.onRussiaClicked()
        },
        {
            navState = CELL_INTERNATIONAL
            vm.onInternationalClicked()
        },
        {
            navState = CELL_BUSINESS
            vm.onBusinessClicked()
        },
        onDebugScreenClicked
    )
}

@Composable
@Preview(showSystemUi = true, device = Devices.PIXEL_4)
private fun TransferMainScreenPreview() {
    TransferMainScreen(
        onBackClicked = { },
        onBtnRussiaClicked = { },
        onBtnInternationalClicked = { },
        onBtnBusinessClicked = { },
        onDebugScreenClicked = { }
    )
}

/**
 * String values let rememberSaveable keep the pending cell across configuration changes.
 */
private const val CELL_RUSSIA = "CELL_RUSSIA"
private const val CELL_INTERNATIONAL = "CELL_INTERNATIONAL"
private const val CELL_BUSINESS = "CELL_BUSINESS"
