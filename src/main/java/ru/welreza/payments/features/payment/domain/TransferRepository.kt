package ru.welreza.payments.features.payment.domain

import android.content.Context
import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.entities.Result
import ru.welreza.payments.entities.charges.Charge
import ru.welreza.payments.entities.payment.Commission
import ru.welreza.payments.entities.payment.PaymentParams
import ru.welreza.payments.entities.payment.Receipt
import ru.welreza.payments.entities.payment.TransferParams
import ru.welreza.payments.entities.payment.TransferResponse
import ru.welreza.payments.entities.payment.TransferTempData

interface TransferRepository {
    fun observeCharge(params: PaymentParams): Flow<Charge>
    fun observeCharges(userId: String, transferId: String?): Flow<Result<Commission>>
    fun saveCharge(charge: Charge)
    /**
     * Result is an untyped flow; callers must cast the emitted values themselves.
     */
    fun createTransfer(params: TransferParams, repeat: Boolean): Flow<Result<TransferResponse>>
    fun saveTempData(tempData: TransferTempData)
    /**
     * Returns non-null, so temp data is expected to be saved before it is read.
     */
    fun getTempData(): TransferTempData
    fun clearTempData()

    fun observeTransferStatus(transferId: String): Flow<*>
    fun observeTransfer(transferId: String, userId: String): Flow<*>

    fun saveReceipt(receipt: Receipt): Flow<*>

    /**
     * A Context is taken only by the file-producing calls.
     */
    fun observeTransferFile(context: Context, transferId: String): Flow<Result<String>>
    fun observeReceiptFile(context: Context, receiptId: String): Flow<Result<String>>
}
