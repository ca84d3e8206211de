/*
 * Holds the transfer menu state and maps authorisation state into it. Section visibility comes
 * from remote config flags or the force-enable switch. A listener registered at construction
 * applies each auth change pushed by the controller, while the three section taps pull the current
 * state. NOT_AUTH logs out and clears the flag, NOT_INIT also shows the unavailable dialog,
 * AUTHENTICATED sets the flag, and any other state leaves everything as it was.
 */
package ru.welreza.android.rptransfer.features.transfermain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.welreza.android.protocols.auth.AuthState
import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.android.rptransfer.data.RemoteConfigs

class TransferMainVM : ViewModel() {

    data class UiState(
        val showServiceUnavailableDialog: Boolean,
        val isB2BVisible: Boolean,
        val isB2CUnistreamVisible: Boolean,
        val isAuthorised: Boolean = false,
    )

    /**
     * The dialog starts visible when remote config parsing failed. A section is visible when its
     * config flag is on or transfers are force-enabled.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            showServiceUnavailableDialog = RemoteConfigs.parseFailed,
            isB2BVisible = RemoteConfigs.b2bEnabled || TransfersContract.isTransfersForceEnabled,
            isB2CUnistreamVisible = RemoteConfigs.b2cUnistreamEnabled || TransfersContract.isTransfersForceEnabled,
        )
    )

    val uiState: StateFlow<UiState> = _uiState

    init {
        TransfersContract
            .authorisationController
            .addStateListener { newAuthState -> applyAuthState(newAuthState) }
    }

    /**
     * Each tap re-reads the current state, so a user who is already authenticated sets the flag to
     * true and the screen navigates at once.
     */
    fun onRussiaClicked() = refreshAuthState()

    fun onInternationalClicked() = refreshAuthState()

    fun onBusinessClicked() = refreshAuthState()

    fun onServiceUnavailableDialogPositiveBtnClicked() {
        _uiState.update { it.copy(showServiceUnavailableDialog = false) }
    }

    /**
     * Recomputes only the two visibility flags and leaves the dialog and authorisation values as
     * they are.
     */
    fun updateState() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isB2BVisible = RemoteConfigs.b2bEnabled || TransfersContract.isTransfersForceEnabled,
                    isB2CUnistreamVisible = RemoteConfigs.b2cUnistreamEnabled || TransfersContract.isTransfersForceEnabled,
                )
            }
        }
    }

    private fun refreshAuthState() {
        applyAuthState(TransfersContract.authorisationController.getState())
    }

    private fun applyAuthState(authState: AuthState) {
        when (authState) {
            AuthState.NOT_AUTH -> {
                // Logout runs before the flag is cleared.
                TransfersContract.authorisationController.logout()
                _uiState.update { it.copy(isAuthorised = false) }
            }

            // Sets the dialog again even if the user dismissed it earlier.
            AuthState.NOT_INIT -> _uiState.update {
                it.copy(
                    showServiceUnavailableDialog = true,
                    isAuthorised = false,
                )
            }

            AuthState.AUTHENTICATED -> _uiState.update { it.copy(isAuthorised = true) }

            else -> Unit
        }
    }
}
