/*
 * Drives a payment screen by creating a C2B or C2C transfer through the repository, paying it, and
 * publishing progress and outcomes as a UiState stream. Each createTransfer call starts a new
 * requestId and sets loading. On success it stores the transferId and waits for payTransfer before
 * clearing loading. payTransfer saves the three redirect links and exposes the payment link and
 * approveId, and handleRedirectUrl then matches later URLs against those links to signal approve,
 * cancel or the error dialog. Any repository error in either step raises the service-unavailable
 * dialog.
 */
package ru.welreza.android.rptransfer.features.payment_flow.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.data.Result
import ru.welreza.android.rptransfer.data.repositories.CreateTransferC2BBody
import ru.welreza.android.rptransfer.data.repositories.CreateTransferC2CBody
import ru.welreza.android.rptransfer.data.repositories.PayTransferBody
import ru.welreza.android.rptransfer.data.repositories.TransfersRepository
import ru.welreza.android.rptransfer.features.payment_flow.FlowType

class PaymentVM : ViewModel() {

    /**
     * These links are assigned only after a successful payTransfer. Reading an unassigned lateinit
     * property throws, so handleRedirectUrl depends on that step having completed.
     */
    private lateinit var _redirectApproveLink: String

    private lateinit var _redirectCancelLink: String

    private lateinit var _redirectDeclineLink: String

    private val state = MutableStateFlow(UiState())

    /**
     * Tags every analytics event of one attempt and is replaced at the start of each
     * createTransfer. payTransfer reads it when its event fires, not when it was launched.
     */
    var requestId: UUID = UUID.randomUUID()
        private set

    /**
     * Read-only view of state, so only this class can change the UI state.
     */
    val stateFlow: StateFlow<UiState> = state

    /**
     * C2B entry point. The C2C overload below follows the same steps against the C2C repository.
     */
    fun createTransfer(body: CreateTransferC2BBody) {
        requestId = UUID.randomUUID()
        viewModelScope.launch {
            state.update { it.copy(loading = true) }
            val result = TransfersRepository.C2B.createTransfer(body)
            when (result) {
                is Result.Ok -> {
                    val transferId = result.data.transferId
                    Analytics.track(
                        AnalyticsEvent.CustomPaymentTracking(
                            text = "C2B transfer created, transferId=${transferId}",
                            session = requestId
                        )
                    )
                    state.update { it.copy(transferId = transferId) }
                    // join keeps loading true until the payment step finishes. Without it, loading
                    // would turn false while payTransfer was still running.
                    payTransfer(transferId = transferId, type = FlowType.C2B).join()
                }
                is Result.Err -> {
                    // On failure no transferId is stored and no payment is attempted.
                    state.update { it.copy(showServiceUnavailableDialog = true) }
                }
            }
            state.update { it.copy(loading = false) }
        }
    }

    fun createTransfer(body: CreateTransferC2CBody) {
        requestId = UUID.randomUUID()

        viewModelScope.launch {
            state.update { it.copy(loading = true) }
            val result = TransfersRepository.C2C.createTransfer(body)
            when (result) {
                is Result.Ok -> {
                    val transferId = result.data.transferId
                    Analytics.track(
                        AnalyticsEvent.CustomPaymentTracking(
                            text = "C2C transfer created, transferId=${transferId}",
                            session = requestId
                        )
                    )
                    state.update { it.copy(transferId = transferId) }
                    payTransfer(transferId = transferId, type = FlowType.C2C).join()
                }
                is Result.Err -> {
                    state.update { it.copy(showServiceUnavailableDialog = true) }
                }
            }
            state.update { it.copy(loading = false) }
        }
    }

    /**
     * Returns the launched Job so createTransfer can join it.
     */
    private fun payTransfer(transferId: Long, type: FlowType) =
        viewModelScope.launch {
            // Any type other than FlowType.C2B is sent to the C2C repository.
            val result =
                if (type == FlowType.C2B)
                    TransfersRepository.C2B.payTransfer(PayTransferBody(transferId))
                else
                    TransfersRepository.C2C.payTransfer(PayTransferBody(transferId))
            when (result) {
                is Result.Ok -> {
                    Analytics.track(
                        AnalyticsEvent.CustomPaymentTracking(
                            text = "payTransfer, redirectApproveLink=${result.data.redirectApproveLink}, " +
                                "redirectCancelLink=${result.data.redirectCancelLink}, " +
                                "redirectDeclineLink=${result.data.redirectDeclineLink}, " +
                                "paymentLink=${result.data.paymentLink}, " +
                                "approveId=${result.data.approveId}, " +
                                "flow=${type}",
                            session = requestId
                        )
                    )
                    // The links are stored before the url is published to state. When the UI opens
                    // the payment link and redirects begin, handleRedirectUrl can already compare
                    // against them.
                    _redirectApproveLink = result.data.redirectApproveLink
                    _redirectCancelLink = result.data.redirectCancelLink
                    _redirectDeclineLink = result.data.redirectDeclineLink
                    state.update {
                        it.copy(
                            url = result.data.paymentLink,
                            approveId = result.data.approveId
                        )
                    }
                }
                is Result.Err -> {
                    state.update { it.copy(showServiceUnavailableDialog = true) }
                }
            }
        }

    /**
     * Returns true when the URL matched one of the redirect cases, so the caller can treat it as
     * handled. It returns false for any other URL. Checks run in order: approve, then cancel, then
     * decline.
     */
    fun handleRedirectUrl(url: String): Boolean =
        when {
            url == _redirectApproveLink -> {
                // approve and cancel use Unit as an event marker: null means the event has not
                // happened, and Unit means it has.
                state.update { it.copy(approve = Unit) }
                true
            }
            url == _redirectCancelLink -> {
                state.update { it.copy(cancel = Unit) }
                true
            }
            (url.contains("localhost") && url.endsWith("/decline")) ||
            url == _redirectDeclineLink -> {
                state.update { it.copy(showServiceUnavailableDialog = true) }
                true
            }
            else -> false
        }

    /**
     * Starts with every field empty and loading false. Each step copies the state and changes only
     * the fields it owns.
     */
    data class UiState(
        val showServiceUnavailableDialog: Boolean = false,
        val url: String? = null,
        val loading: Boolean = false,
        val approve: Unit? = null,
        val cancel: Unit? = null,
        val transferId: Long? = null,
        val approveId: String? = null,
    )
}
