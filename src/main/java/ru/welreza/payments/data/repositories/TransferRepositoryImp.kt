/*
 * Implements the transfer repository on top of TransferService, stored preferences and file
 * storage. Most network calls are passed to callAction, which turns them into flows of Result. The
 * two file flows share saveCheckToStream: it downloads the check body and copies it into a stream
 * that the caller opens, which is either in app-private storage or in the public Downloads area.
 * TransferTempData is stored as JSON under one preference key, so saveCharge reads the whole
 * object, changes some fields and writes it back. createTransfer keeps the last params and
 * response in fields so that an equal request returns the stored response.
 */
package ru.welreza.payments.data.repositories

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.welreza.payments.R
import ru.welreza.payments.data.network.TransferService
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.BaseResponse
import ru.welreza.payments.entities.Result
import ru.welreza.payments.entities.charges.Charge
import ru.welreza.payments.entities.payment.Commission
import ru.welreza.payments.entities.payment.CreatePaymentResponse
import ru.welreza.payments.entities.payment.PaymentCardData
import ru.welreza.payments.entities.payment.PaymentParams
import ru.welreza.payments.entities.payment.Receipt
import ru.welreza.payments.entities.payment.TransferParams
import ru.welreza.payments.entities.payment.TransferResponse
import ru.welreza.payments.entities.payment.TransferTempData
import ru.welreza.payments.features.payment.domain.TransferRepository
import ru.welreza.payments.tools.Log

internal class TransferRepositoryImp(
    private val service: TransferService,
    private val gson: Gson,
    appContextProvider: AppContextProvider
) : BaseRepository<PaymentCardData>(appContextProvider, gson), TransferRepository {

    /**
     * These two fields are written together, only after a create call returns, and only
     * createTransfer reads them.
     */
    private var lastParams: TransferParams? = null
    private var lastResponse: TransferResponse? = null

    /**
     * use closes the stream even when the download or the copy throws. With a null stream the body
     * is still requested, but nothing is copied.
     */
    private suspend fun saveCheckToStream(outputStream: OutputStream?) {
        outputStream.use { out ->
            val body = service.downloadCheck()
            // Blocking reads and writes of the body run on the IO dispatcher, not on the
            // collector's context.
            withContext(Dispatchers.IO) {
                body.byteStream().use { input ->
                    out?.let { input.copyTo(it) }
                }
            }
        }
    }

    override fun observeTransferStatus(uin: String): Flow<Result<String>> = callAction {
        service.getTransferStatus(uin)
    }

    override fun observeTransferFile(context: Context, checkFileName: String): Flow<Result<String>> =
        flow {

            // Collectors always get Loading first, then exactly one Success or Error.
            emit(Result.Loading)

            emit(
                try {
                    val destinationFile =
                        File(context.filesDir, checkFileName).let { file ->
                            val outputStream = FileOutputStream(file)
                            try {
                                saveCheckToStream(outputStream)
                            } catch (e: Exception) {
                                // Deleting here removes a partly written file, so a failed
                                // download leaves no truncated check under that name before the
                                // error is rethrown.
                                file.delete()
                                throw e
                            }
                            file
                        }

                    // The file is built on context.filesDir, so the Success value is that file's
                    // full path.
                    Result.Success(destinationFile.toString())
                } catch (e: Exception) {
                    Log.logError(e)
                    Result.Error(e)
                }
            )
        }

    override fun saveTempData(data: TransferTempData) {
        putStringPreference(TRANSFER_DATA_KEY, gson.toJson(data))
    }

    override fun getTempData(): TransferTempData {
        // The whole TransferTempData is read back from the single JSON string under
        // TRANSFER_DATA_KEY.
        val data = gson.fromJson(
            getStringPreference(TRANSFER_DATA_KEY),
            TransferTempData::class.java
        )
        Log.log("Get TransferTempData: ", data)
        return data
    }

    override fun clearTempData() {
        // Clearing stores a default TransferTempData instead of removing the key, so a later
        // getTempData returns default field values.
        saveTempData(TransferTempData())
    }

    override fun saveCharge(charge: Charge) {
        // Starting from the stored data keeps every field the charge does not set. Only the ten
        // fields named in copy are replaced.
        val data = getTempData()
        data.copy(
            purpose = charge.purpose,
            transferSum = charge.amountToPay,
            companyName = charge.payeeName,
            inn = charge.payeeInn,
            kpp = charge.payeeKpp,
            bankName = charge.payeeBankName,
            bankBik = charge.payeeBankBik,
            accountKs = charge.payeeCorrespondentBankAccount,
            kbk = charge.kbk,
            oktmo = charge.oktmo
        ).apply {
            // Inside apply, this is the new copy, so the write matches saveTempData(copy).
            putStringPreference(TRANSFER_DATA_KEY, gson.toJson(this))
        }
    }

    override fun observeReceiptFile(context: Context, checkFileName: String): Flow<Result<String>> =
        flow {

            emit(Result.Loading)

            emit(
                try {
                    // checkUri is set only in the MediaStore branch, so the cleanup below deletes
                    // an entry only on API 29 and later.
                    var checkUri: Uri? = null
                    val outputStream: OutputStream? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ContentValues().apply {
                                put(MediaStore.MediaColumns.DISPLAY_NAME, checkFileName)
                                put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                                put(
                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                    Environment.DIRECTORY_DOWNLOADS
                                )
                            }.let { contentValues ->
                                context.contentResolver.insert(
                                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                                    contentValues
                                ) ?: throw Exception(context.getString(R.string.ps_error_get_download_dir))
                            }.let { contentValuesUri ->
                                checkUri = contentValuesUri
                                // If insert or openOutputStream returns null, an Exception is
                                // thrown, and the outer catch turns it into Result.Error.
                                context.contentResolver.openOutputStream(contentValuesUri)
                                    ?: throw Exception(context.getString(R.string.ps_error_get_download_dir))
                            }
                        } else {
                            FileOutputStream(
                                File(
                                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                                    checkFileName
                                )
                            )
                        }

                    try {
                        saveCheckToStream(outputStream)
                    } catch (e: Exception) {
                        // This removes the MediaStore row inserted above, so a failed download
                        // does not leave an entry without content.
                        checkUri?.let { context.contentResolver.delete(it, null, null) }
                        throw e
                    }

                    // No location is reported, so Success carries an empty string.
                    Result.Success("")
                } catch (e: Exception) {
                    Log.logError(e)
                    Result.Error(e)
                }
            )
        }

    override fun observeTransfer(uin: String?, code: String?): Flow<Result<BaseResponse>> = callAction {
        service.checkPaymentAvailability(uin, code)
    }

    override fun createTransfer(params: TransferParams, withCheck: Boolean): Flow<Result<TransferResponse>> =
        callAction {
            // The field is copied into a local value so the null check and the return use the same
            // reference.
            val cachedResponse = lastResponse
            // Repeated requests with the same params reuse the previous response
            if (params == lastParams && cachedResponse != null) {
                cachedResponse
            } else {
                // withCheck chooses createTransferExt over createTransfer, and the result of
                // either call is cached the same way.
                if (withCheck) {
                    service.createTransferExt(transferParams = params)
                } else {
                    service.createTransfer(params = params)
                }.apply {
                    // The cache is updated only after the service call returns. If the call
                    // throws, the earlier params and response stay in place.
                    lastParams = params
                    lastResponse = this
                }
            }
        }

    override fun saveReceipt(receipt: Receipt): Flow<Result<String>> = callAction {
        service.createReceipt(receipt = receipt)
    }

    override fun observeCharges(uin: String, code: String?): Flow<Result<Commission>> = callAction {
        service.getCommission(uin, code)
    }

    override fun observeCharge(card: PaymentParams): Flow<Result<CreatePaymentResponse>> = callAction {
        service.createPayment(card)
    }

    companion object {
        /**
         * This is the only preference key that the temp data uses.
         */
        private const val TRANSFER_DATA_KEY = "TRANSFER_DATA_KEY"
    }
}
