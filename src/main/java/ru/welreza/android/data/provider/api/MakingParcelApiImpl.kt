/*
 * Sends the making parcel requests built by the factory through executeObservable from BaseApi,
 * logging a fixed debug message first. Only saveParcelDraft reads the reply body. It parses the
 * JSON into a TariffOrderResponse with the mapper's Gson and turns that into a tariff order
 * through SendPackageMapper. The other two methods return the raw stream.
 */
package ru.welreza.android.data.provider.api

import ru.welreza.android.data.http.MobileApiRequestExecutor
import ru.welreza.android.data.http.request.factory.MakingParcelRequestFactory
import ru.welreza.android.data.mapper.entity.sendpackage.SendPackageMapper
import ru.welreza.android.data.mapper.json.JsonMapperKotlin
import ru.welreza.android.data.provider.api.entities.sendpackage.TariffOrderResponse
import ru.welreza.android.domain.provider.api.MakingParcelRepository
import ru.welreza.android.logger.Logger

class MakingParcelApiImpl(
    requestExecutor: MobileApiRequestExecutor,
    private val makingParcelRequestFactory: MakingParcelRequestFactory,
    private val tariffOrderMapper: JsonMapperKotlin,
) : BaseApi(requestExecutor), MakingParcelRepository {

    override fun getMakingParcels() = run {
        Logger.debug { paymentUrlsTag() }
        executeObservable(makingParcelRequestFactory.createBoxingInstructionRequest())
    }

    override fun getParcelDraft(barcode: String) = run {
        Logger.debug { cancelPaymentTag() }
        executeObservable(makingParcelRequestFactory.createCancelPaymentRequest(barcode))
    }

    /**
     * amount and paymentType may be null and go to the factory unchanged.
     */
    override fun saveParcelDraft(barcode: String, amount: String?, paymentType: String?) = run {
        Logger.debug { paymentUrlsAltTag() }
        executeObservable(
            makingParcelRequestFactory.createPaymentUrlRequest(barcode, amount, paymentType)
        )
            .map(::parseTariffOrderResponse)
            .map(SendPackageMapper.Companion::toTariffOrder)
    }

    private fun paymentUrlsTag(): String = "get urls payment from tracked item(making parcel)"

    /**
     * Returns the same text as paymentUrlsTag, so both callers log the same message.
     */
    private fun paymentUrlsAltTag(): String = paymentUrlsTag()

    private fun cancelPaymentTag(): String = "cancel payment from tracked item(making parcel)"

    private fun parseTariffOrderResponse(json: String) = tariffOrderMapper.gson
        .fromJson(json, TariffOrderResponse::class.java)
}
