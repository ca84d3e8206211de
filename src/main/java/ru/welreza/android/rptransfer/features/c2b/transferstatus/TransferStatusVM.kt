/*
 * Holds the state of the screen that confirms a transfer. confirmTransfer sends the transfer id
 * and optional password to the C2C or C2B repository, chosen by the flow type. It then copies the
 * returned transfer details into one immutable UiState, exposed as a read-only StateFlow. A
 * loading flag is set around the request, and an Err result sets the service-unavailable dialog
 * flag. enableGoHome separately allows navigation home.
 */
package ru.welreza.android.rptransfer.features.c2b.transferstatus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import ru.welreza.android.rptransfer.data.Result
import ru.welreza.android.rptransfer.data.repositories.ConfirmTransferBody
import ru.welreza.android.rptransfer.data.repositories.TransfersRepository
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.ui.utils.PriceFormatter

class TransferStatusVM: ViewModel() {

    /**
     * Every field starts empty or false, so the screen shows blanks until a successful
     * confirmation fills the values in.
     */
    data class UiState(
        val showServiceUnavailableDialog: Boolean = false,
        val sumValue: String = "",
        val transferNumberValue: String = "",
        val messageValue: String = "",
        val transferTypeValue: String = "",
        val senderValue: String = "",
        val recipientValue: String = "",
        val canGoHome: Boolean = false,
        val loading: Boolean = false,
        val password: String = "",
    )

    /**
     * Only this class writes the state; the public state property exposes the same flow read-only.
     */
    private val stateFlow = MutableStateFlow(UiState())
    val state:StateFlow<UiState> = stateFlow

    fun enableGoHome() {
        // update with copy changes only canGoHome and keeps every other field as it is.
        stateFlow.update { it.copy(canGoHome = true) }
    }

    fun confirmTransfer(transferId: String, flowType: FlowType, password: String?) {
        val body = ConfirmTransferBody(transferId,password)
        viewModelScope.launch {
            stateFlow.update { it.copy(loading = true) }
            // Only C2C and C2B send a request; any other flow type takes the empty branch, so
            // loading is switched on and off with no other change.
            when (flowType) {
                FlowType.C2C -> {
                    val result = TransfersRepository.C2C.confirmTransfer(body)
                    if (result is Result.Ok) {
                        val data = result.data
                        stateFlow.update {
                            // A null message becomes an empty string, and the amount is shown as
                            // formatted by PriceFormatter.
                            it.copy(
                                sumValue = PriceFormatter.formatPrice(data.amount),
                                transferNumberValue = data.extNumber,
                                messageValue = data.message.orEmpty(),
                                transferTypeValue = data.transferType,
                                senderValue = data.senderFullName,
                                recipientValue = data.recipientFullName,
                                password = data.password
                            )
                        }
                    } else if (result is Result.Err) {
                        // Values already in the state are kept; only the dialog flag is raised.
                        stateFlow.update { it.copy(showServiceUnavailableDialog = true) }
                    }
                }

                FlowType.C2B -> {
                    val result = TransfersRepository.C2B.confirmTransfer(body)
                    if (result is Result.Ok) {
                        val data = result.data
                        stateFlow.update {
                            // Differs from the C2C branch only in the recipient, which here comes
                            // from the entity name.
                            it.copy(
                                sumValue = PriceFormatter.formatPrice(data.amount),
                                transferNumberValue = data.extNumber,
                                messageValue = data.message.orEmpty(),
                                transferTypeValue = data.transferType,
                                senderValue = data.senderFullName,
                                recipientValue = data.entityName,
                                password = data.password
                            )
                        }
                    } else if (result is Result.Err) {
                        stateFlow.update { it.copy(showServiceUnavailableDialog = true) }
                    }
                }

                else -> {}
            }
            // Reached after either result branch, so loading is cleared after both Ok and Err.
            stateFlow.update { it.copy(loading = false) }
        }
    }
}
