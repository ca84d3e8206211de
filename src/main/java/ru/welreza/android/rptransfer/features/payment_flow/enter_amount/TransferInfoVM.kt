/*
 * Holds the state of the amount-and-purpose step and recalculates the commission as the user
 * types. onSumChanged stores the sum and starts causeCheck, which waits a second and calls
 * calculateCommission only if the sum is unchanged and between 100 and 15000. calculateCommission
 * runs under a mutex, skips a sum already requested, picks the C2B or C2C repository by flowType
 * and writes the results into the state flow. validateFields, reached through isValid, sets the
 * error flags and areFieldsValid.
 */
package ru.welreza.android.rptransfer.features.payment_flow.enter_amount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.roundToInt
import ru.welreza.android.rptransfer.data.Result
import ru.welreza.android.rptransfer.data.repositories.CalcCommissionBody
import ru.welreza.android.rptransfer.data.repositories.TransfersRepository
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.ui.utils.PriceFormatter

class TransferInfoVM : ViewModel() {
    /**
     * Null until setFlowType is called; commission requests treat anything other than C2B,
     * including null, as C2C, while validation returns false for null.
     */
    private var flowType: FlowType? = null

    data class UiState(
        val sumValue: String = "",
        val showSumEmptyErr: Boolean = false,
        val showSumMinErr: Boolean = false,
        val showSumMaxErr: Boolean = false,
        val purposeValue: String = "",
        val showPurposeEmptyErr: Boolean = false,
        val showServiceUnavailableDialog: Boolean = false,
        val showTotalAndCommission: Boolean = false,
        val totalValue: String = "",
        val commissionValue: String = "",
        val areFieldsValid: Boolean = false,
        val loading: Boolean = false,
    )

    private val uiStateFlow = MutableStateFlow(UiState())
    /**
     * Read-only view of the state; every change goes through uiStateFlow.update.
     */
    val uiState: StateFlow<UiState>
        get() = uiStateFlow

    // Sum for which the commission was last requested; avoids repeating the same request
    private var lastSumValue = ""
    /**
     * Serializes commission requests so the lastSumValue check and update cannot interleave
     * between launched coroutines.
     */
    private val commissionMutex = Mutex()

    private fun calculateCommission() {
        viewModelScope.launch {
            commissionMutex.withLock {
                val sum = uiStateFlow.value.sumValue

                // Returning from inside withLock still releases the mutex, so early exits hold no
                // lock and leave loading unchanged.
                if (sum == lastSumValue) {
                    return@launch
                }

                val sumDouble = sum.toDoubleOrNull() ?: return@launch

                // Recorded before the network call, so a repeat of this sum queued behind the lock
                // is skipped once it gets in.
                lastSumValue = sum

                uiStateFlow.update {
                    it.copy(
                        loading = true,
                    )
                }

                // Amount is sent in hundredths: 150.25 becomes 15025 after rounding.
                val calculateResult = if (flowType == FlowType.C2B) {
                    TransfersRepository.C2B.calculateCommission(
                        CalcCommissionBody((sumDouble * 100).roundToInt()),
                    )
                } else {
                    TransfersRepository.C2C.calculateCommission(
                        CalcCommissionBody((sumDouble * 100).roundToInt()),
                    )
                }

                // Success clears the sum errors and shows the formatted total, which is amount
                // plus commission; an error only raises the dialog flag.
                if (calculateResult is Result.Ok) {
                    uiStateFlow.update {
                        it.copy(
                            showSumEmptyErr = false,
                            showSumMinErr = false,
                            showSumMaxErr = false,
                            showTotalAndCommission = true,
                            totalValue = PriceFormatter.formatPrice(calculateResult.data.amount + calculateResult.data.commissionAmount),
                            commissionValue = PriceFormatter.formatPrice(calculateResult.data.commissionAmount),
                        )
                    }
                } else if (calculateResult is Result.Err) {
                    uiStateFlow.update {
                        it.copy(
                            showServiceUnavailableDialog = true,
                        )
                    }
                }

                uiStateFlow.update {
                    it.copy(
                        loading = false,
                    )
                }
            }
        }
    }

    // Waits for input to settle, then requests the commission if the sum is unchanged and within limits
    private fun causeCheck(sum: String) {
        viewModelScope.launch {
            delay(1000L)
            val currentValue = uiStateFlow.value.sumValue

            // Unparseable text counts as 0.0 and so falls outside the range; "1 500", with its
            // space, is one such case.
            val sumDouble = sum.toDoubleOrNull() ?: 0.0

            if (currentValue == sum && sumDouble >= 100.0 && sumDouble <= 15000.0) {
                calculateCommission()
            } else {
                // Resetting lets the next in-range sum request the commission again even if it
                // equals the last requested one.
                lastSumValue = ""
            }
        }
    }

    private fun validateFields(): Boolean {
        val state = uiStateFlow.value
        val sumEmpty = state.sumValue.isBlank()
        val sumDouble = state.sumValue.toDoubleOrNull()
        // Min and max errors need a parseable sum; blank text sets only the empty error. Example:
        // "50" sets sumMin, "20000" sets sumMax.
        val sumMin = sumDouble != null && sumDouble < 100.0
        val sumMax = sumDouble != null && sumDouble > 15000.0
        val purposeEmpty = state.purposeValue.isBlank()

        val isValid = when (flowType) {
            // Purpose is required only for C2B, though its error flag is set from the purpose in
            // every flow.
            FlowType.C2B -> !sumEmpty && !sumMin && !sumMax && !purposeEmpty
            FlowType.C2C -> !sumEmpty && !sumMin && !sumMax
            else -> false
        }

        uiStateFlow.update {
            it.copy(
                showSumEmptyErr = sumEmpty,
                showSumMinErr = sumMin,
                showSumMaxErr = sumMax,
                showPurposeEmptyErr = purposeEmpty,
                areFieldsValid = isValid,
            )
        }
        return isValid
    }

    fun isValid(): Boolean {
        return validateFields()
    }

    fun onPurposeChanged(purpose: String) {
        uiStateFlow.update {
            it.copy(
                purposeValue = purpose.trimStart().take(32),
                showPurposeEmptyErr = false,
                areFieldsValid = false,
            )
        }
    }

    fun onSumChanged(sum: String) {
        // Text with other characters leaves the state untouched, but causeCheck still runs; since
        // the stored sum differs from it, that call only clears lastSumValue.
        if (sum.all { it.isDigit() || it == ' ' || it == '.' }) {
            uiStateFlow.update {
                it.copy(
                    sumValue = sum,
                    showSumEmptyErr = false,
                    showSumMinErr = false,
                    showSumMaxErr = false,
                    showTotalAndCommission = false,
                )
            }
        }

        causeCheck(sum)
    }

    fun setFlowType(flowType: FlowType) {
        this.flowType = flowType
    }
}
