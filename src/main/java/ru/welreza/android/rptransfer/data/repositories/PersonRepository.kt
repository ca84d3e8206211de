/*
 * Wraps the person endpoints in suspend calls and lets the caller replace the sender-data request
 * with one of two fixed local answers. One Retrofit proxy is built when the object is first used,
 * and all calls share it. The masked-transfer methods pass their body to that proxy unchanged.
 */
package ru.welreza.android.rptransfer.data.repositories

import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.android.rptransfer.data.Result
import ru.welreza.android.rptransfer.data.retrofitOpt

internal object PersonRepository {
    private val service = with(TransfersContract.retrofitBuilder) {
        createService(PersonService::class.java, retrofitOpt)
    }

    suspend fun fetchC2BMaskedTransferData(body: GetC2BMaskedTransferDataBody) =
        service.getC2BMaskedTransferData(body)

    suspend fun fetchC2CMaskedTransferData(body: GetC2CMaskedTransferDataBody) =
        service.getC2CMaskedTransferData(body)

    /**
     * INTERNET sends the body and both tokens. The debug types ignore every argument and return
     * Result.Ok at once, with no network use.
     */
    suspend fun getSenderData(
        body: GetSenderDataBody,
        esiaIdToken: String,
        pochtaIdAuthToken: String,
        type: SenderDataType
    ) = when (type) {
        SenderDataType.INTERNET ->
            service.getSenderData(body, esiaIdToken, pochtaIdAuthToken)
        // Fixed answer with the address flag set; the phone takes MobilePhone's default country
        // code.
        SenderDataType.DEBUG_ADDRESS ->
            Result.Ok(
                GetSenderDataResponse(
                    970L,
                    MobilePhone(phoneNumber = "9000000000"),
                    "debug@address.com",
                    isAddressExist = true
                )
            )
        SenderDataType.DEBUG_NO_ADDRESS ->
            Result.Ok(
                GetSenderDataResponse(
                    0L,
                    MobilePhone(phoneNumber = "9000000000"),
                    "debug_no@address.com",
                    isAddressExist = false
                )
            )
    }

    /**
     * Selects the sender-data source; description carries a readable label for each mode.
     */
    enum class SenderDataType(val description: String) {
         DEBUG_NO_ADDRESS("Дебаг, нет адреса"),
         DEBUG_ADDRESS("Дебаг, есть адрес"),
        INTERNET("Интернет-запрос")
    }
}
