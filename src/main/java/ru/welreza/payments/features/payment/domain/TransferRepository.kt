/*
 * Declares the transfer operations the payment feature depends on. Network-style calls return
 * flows of Result: payment creation, commissions, transfer creation and status, payability checks,
 * saving a receipt, and file flows that need an Android Context. Charges and temporary transfer
 * data are stored synchronously.
 */
package ru.welreza.payments.features.payment.domain

import android.content.Context
import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.entities.BaseResponse
import ru.welreza.payments.entities.Result
import ru.welreza.payments.entities.payment.CreatePaymentResponse
import ru.welreza.payments.entities.charges.Charge
import ru.welreza.payments.entities.payment.Commission
import ru.welreza.payments.entities.payment.PaymentParams
import ru.welreza.payments.entities.payment.Receipt
import ru.welreza.payments.entities.payment.TransferParams
import ru.welreza.payments.entities.payment.TransferResponse
import ru.welreza.payments.entities.payment.TransferTempData

interface TransferRepository {
    fun observeCharge(params: PaymentParams): Flow<Result<CreatePaymentResponse>>
    fun observeCharges(userId: String, transferId: String?): Flow<Result<Commission>>
    fun saveCharge(charge: Charge)
    fun createTransfer(params: TransferParams, repeat: Boolean): Flow<Result<TransferResponse>>
    /**
     * saveTempData, getTempData and clearTempData act on one held TransferTempData. getTempData is
     * non-null, so an implementation must return some value even after clearing.
     */
    fun saveTempData(tempData: TransferTempData)
    fun getTempData(): TransferTempData
    fun clearTempData()

    fun observeTransferStatus(transferId: String): Flow<Result<String>>
    /** Whether the charge (by its UIN or the payer's identifier) can be paid. */
    fun observeTransfer(uin: String?, payerIdentifier: String?): Flow<Result<BaseResponse>>

    /**
     * Saving a receipt returns a flow rather than completing synchronously like the other save
     * methods.
     */
    fun saveReceipt(receipt: Receipt): Flow<Result<String>>

    fun observeTransferFile(context: Context, transferId: String): Flow<Result<String>>
    fun observeReceiptFile(context: Context, receiptId: String): Flow<Result<String>>
}
