/*
 * Retrofit interface for the transfer endpoints, with the same four calls for C2B and c2c: create,
 * calculate commission, confirm and pay. Create and pay also send a value in the RU-POST-MA-HID
 * header, while calculate and confirm send only the body. Both pay calls share PayTransferBody and
 * PayTransferResponse, and both create calls return CreateTransferResponse, so a change to any of
 * these types affects both transfer kinds.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ru.welreza.android.rptransfer.data.Result

@Keep
internal interface TransferService {
    @POST("Transfers/C2B/CreateTransfer")
    suspend fun c2bCreateTransfer(
        @Body body: CreateTransferC2BBody,
        @Header("RU-POST-MA-HID") hid: String
    ): Result<CreateTransferResponse>

    @POST("Transfers/C2B/CalculateCommission")
    suspend fun c2bCalculateCommission(
        @Body body: CalcCommissionBody
    ): Result<CalcCommissionResponse>

    @POST("Transfers/C2B/ConfirmTransfer")
    suspend fun c2bConfirmTransfer(@Body body: ConfirmTransferBody): Result<ConfirmTransferC2BResponse>

    @POST("Transfers/C2B/PayTransfer")
    suspend fun c2bPayTransfer(
        @Body body: PayTransferBody,
        @Header("RU-POST-MA-HID") hid: String
    ): Result<PayTransferResponse>

    @POST("Transfers/c2c/CreateTransfer")
    suspend fun c2cCreateTransfer(
        @Body body: CreateTransferC2CBody,
        @Header("RU-POST-MA-HID") hid: String
    ): Result<CreateTransferResponse>

    @POST("Transfers/c2c/CalculateCommission")
    suspend fun c2cCalculateCommission(
        @Body body: CalcCommissionBody
    ): Result<CalcCommissionResponse>

    @POST("Transfers/c2c/ConfirmTransfer")
    suspend fun c2cConfirmTransfer(
        @Body body: ConfirmTransferBody
    ): Result<ConfirmTransferC2CResponse>

    @POST("Transfers/c2c/PayTransfer")
    suspend fun c2cPayTransfer(
        @Body body: PayTransferBody,
        @Header("RU-POST-MA-HID") hid: String
    ): Result<PayTransferResponse>
}
