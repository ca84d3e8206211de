/*
 * Holds an immutable snapshot for the content composable. It carries string resource ids for
 * titles and offer text, the sum, purpose, total and commission strings, and flags that choose
 * which errors, dialog and sections appear.
 */
package ru.welreza.android.rptransfer.features.payment_flow.enter_amount

data class EnterAmountState(
    val toolbarTitleRes: Int,
    val sumTitleRes: Int,
    val showPaymentPurpose: Boolean,
    val sumValue: String,
    val showSumEmptyErr: Boolean,
    val showSumMinErr: Boolean,
    val showSumMaxErr: Boolean,
    val totalValue: String,
    val showServiceUnavailableDialog: Boolean,
    val showTotalAndCommission: Boolean,
    val commissionValue: String,
    val purposeValue: String,
    val showPurposeEmptyErr: Boolean,
    val ofertaStart: Int,
    val ofertaEnd: Int,
    val showOferta: Boolean
)
