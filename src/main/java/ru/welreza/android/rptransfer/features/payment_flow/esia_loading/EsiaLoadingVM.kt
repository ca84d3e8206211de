/*
 * Loads the sender's personal data with the given tokens and turns the result into screen state.
 * loadPersonalInfo starts a coroutine in viewModelScope, marks loading, calls
 * PersonRepository.getSenderData, and then writes one outcome into the single MutableStateFlow
 * that is exposed read-only as uiState. The outcome is either a navigation flag toward address or
 * email entry or an error dialog payload. Each update copies the previous state, so fields that a
 * branch does not set keep their earlier values.
 */
package ru.welreza.android.rptransfer.features.payment_flow.esia_loading

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.android.rptransfer.data.Result
import ru.welreza.android.rptransfer.data.repositories.GetSenderDataBody
import ru.welreza.android.rptransfer.data.repositories.PersonRepository
import ru.welreza.android.rptransfer.data.repositories.PersonRepository.SenderDataType
import ru.welreza.android.rptransfer.data.result_adapter.ServerError
import ru.welreza.android.rptransfer.debug.DebugStorage
import ru.welreza.android.rptransfer.features.payment_flow.FlowType

class EsiaLoadingVM : ViewModel() {

    /**
     * Equality compares only title and text. Two payloads built from the same string resources are
     * equal, which also makes the UiState values that hold them equal.
     */
    class ErrorDialogPayload(
        @StringRes val title: Int,
        @StringRes val text: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ErrorDialogPayload

            return title == other.title && text == other.text
        }

        override fun hashCode(): Int {
            // Combines the two resource ids the usual way, so with title 1 and text 2 the hash is
            // 31 * 1 + 2 = 33. Large ids simply wrap on Int overflow.
            var result = title
            result = 31 * result + text
            return result
        }

        override fun toString(): String {
            return "ErrorDialogPayload(title=$title, text=$text)"
        }
    }

    data class UiState(
        val loading: Boolean = false,
        val exitToAddress: Boolean = false,
        val exitToEmail: Boolean = false,
        val emailAddress: String = "",
        val dialogPayload: ErrorDialogPayload? = null,
        val senderId: Long? = null,
        val mobilePhone: String? = null
    )

    /**
     * All changes go through update, which applies each copy atomically against the latest state.
     */
    private val uiStateFlow = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = uiStateFlow

    fun loadPersonalInfo(
        esiaIdToken: String,
        pochtaIdAuthToken: String,
        flowType: FlowType
    ) {
        viewModelScope.launch {
            // Clearing dialogPayload here means a repeated identical error still emits a new
            // state. Without it, StateFlow would see an equal value and skip the emission, so the
            // dialog would not reappear.
            uiStateFlow.update { it.copy(loading = true, dialogPayload = null) }
            val senderData = PersonRepository.getSenderData(
                body = GetSenderDataBody(flowType.transferType),
                esiaIdToken = esiaIdToken,
                pochtaIdAuthToken = pochtaIdAuthToken,
                // A debug setting may override the sender data type
                type = if (TransfersContract.isEnabled()) {
                    // When TransfersContract reports enabled, the type comes from DebugStorage
                    // instead of the fixed INTERNET value.
                    DebugStorage.getSenderDataType().value
                } else {
                    SenderDataType.INTERNET
                }
            )
            when (senderData) {
                is Result.Ok -> {
                    // exitToAddress and exitToEmail are always set as opposites. For example,
                    // isAddressExist true gives exitToEmail true and exitToAddress false.
                    uiStateFlow.update {
                        it.copy(
                            loading = false,
                            exitToAddress = !senderData.data.isAddressExist,
                            exitToEmail = senderData.data.isAddressExist,
                            emailAddress = senderData.data.emailAddress,
                            senderId = senderData.data.id,
                            mobilePhone = senderData.data.mobilePhone.phoneNumber
                        )
                    }
                }

                is Result.Err -> {
                    val err = senderData.error
                    // Only a ServerError with code 102 or 103 gets its own dialog. Any other code,
                    // and any error that is not a ServerError, falls through to the
                    // service-unavailable dialog.
                    if (err is ServerError && err.getErrorCode() == 102) {
                        uiStateFlow.update {
                            it.copy(
                                loading = false,
                                dialogPayload = ErrorDialogPayload(
                                    title = R.string.dt_esia_not_confirmed_title,
                                    text = R.string.dt_esia_not_confirmed_desc
                                )
                            )
                        }
                    } else if (err is ServerError && err.getErrorCode() == 103) {
                        uiStateFlow.update {
                            it.copy(
                                loading = false,
                                dialogPayload = ErrorDialogPayload(
                                    title = R.string.dt_esia_terror_title,
                                    text = R.string.dt_esia_terror_desc
                                )
                            )
                        }
                    } else {
                        // None of the error branches touch the exit flags, senderId, emailAddress
                        // or mobilePhone, so values from an earlier success stay in the state.
                        uiStateFlow.update {
                            it.copy(
                                loading = false,
                                dialogPayload = ErrorDialogPayload(
                                    title = R.string.dt_dialog_service_unavailable,
                                    text = R.string.dt_dialog_try_later
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
