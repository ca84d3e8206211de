/*
 * Declares the suspend Retrofit calls behind paying a charge by postal transfer; each returns the
 * parsed body or throws on an unsuccessful HTTP status.
 */
package ru.welreza.payments.data.network

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import ru.welreza.payments.entities.BaseResponse
import ru.welreza.payments.entities.payment.Commission
import ru.welreza.payments.entities.payment.CreatePaymentResponse
import ru.welreza.payments.entities.payment.PaymentParams
import ru.welreza.payments.entities.payment.Receipt
import ru.welreza.payments.entities.payment.TransferParams
import ru.welreza.payments.entities.payment.TransferResponse

/**
 * Postal transfers that pay a charge: availability, commission, the transfer (with or without a
 * check), the payment, the receipt and the check's file. Written from its caller,
 * TransferRepositoryImp.
 */
interface TransferService {
    @Streaming
    @GET("transfer/check")
    suspend fun downloadCheck(): ResponseBody

    @GET("transfer/status")
    suspend fun getTransferStatus(@Query("uin") uin: String): String

    /**
     * Both queries are nullable; Retrofit leaves a null query out of the URL.
     */
    @GET("transfer/availability")
    suspend fun checkPaymentAvailability(@Query("uin") uin: String?, @Query("code") code: String?): BaseResponse

    /**
     * Takes the same TransferParams as createTransfer but posts to its own path.
     */
    @POST("transfer/ext")
    suspend fun createTransferExt(@Body transferParams: TransferParams): TransferResponse

    @POST("transfer")
    suspend fun createTransfer(@Body params: TransferParams): TransferResponse

    @POST("transfer/receipt")
    suspend fun createReceipt(@Body receipt: Receipt): String

    /**
     * Here only code may be null; uin is always sent.
     */
    @GET("transfer/commission")
    suspend fun getCommission(@Query("uin") uin: String, @Query("code") code: String?): Commission

    @POST("payment")
    suspend fun createPayment(@Body card: PaymentParams): CreatePaymentResponse
}
