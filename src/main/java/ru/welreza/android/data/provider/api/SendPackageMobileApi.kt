/*
 * Sends send-package address requests to the mobile API and turns each JSON reply into a network
 * entity. Each method follows the same path: it builds a request with SendMailRequestFactory, logs
 * the input, executes the request with NetworkHelper, and maps the resulting JSON string with the
 * JsonMapperKotlin parser inside the returned Single. The class keeps no mutable state, so its
 * three methods are independent and can be called in any order.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Single

import javax.inject.Singleton

import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.data.http.MobileApiRequestExecutor
import ru.welreza.android.data.http.request.factory.SendMailRequestFactory
import ru.welreza.android.data.mapper.json.JsonMapperKotlin
import ru.welreza.android.data.provider.api.entities.sendpackage.AddressSuggestNetwork
import ru.welreza.android.data.provider.api.entities.sendpackage.AddressValidateResponse
import ru.welreza.android.logger.Logger
import ru.welreza.entities.sendpackage.AddressType

@Singleton
class SendPackageMobileApi(
    requestExecutor: MobileApiRequestExecutor,
    private val requestFactoryHelper: SendMailRequestFactory,
    private val jsonMapper: JsonMapperKotlin,
    private val networkHelper: NetworkHelper,
) : BaseApi(requestExecutor = requestExecutor) {

    /**
     * Подсказки адреса отправления по входной строке адреса
     */
    fun suggestAddress(
        address: String,
        addressType: AddressType,
        includeHumans: Boolean,
    ): Single<AddressSuggestNetwork> {
        val request = requestFactoryHelper.createAddressSuggestRequest(address, addressType, includeHumans)

        Logger.log { "Request address suggest from send package, address = $address" }
        // Because parsing runs inside map, a malformed reply reaches subscribers as an error of
        // the Single rather than as a thrown exception.
        return request.execute(networkHelper)
            .map { json: String -> jsonMapper.parser().fromJson(json, AddressSuggestNetwork::class.java) }
    }

    /**
     * Проверка адреса (с необязательным индексом)
     */
    fun suggestAddressByIndex(
        address: String,
        index: Int?,
        includeHumans: Boolean,
        addressType: AddressType,
    ): Single<AddressValidateResponse> {
        // Builds a validate request, not a suggest request. A null index is handed to the factory
        // unchanged.
        val request = requestFactoryHelper.createAddressValidateRequest(address, index, includeHumans, addressType)

        // A missing index is logged as the text "null" by the string template.
        Logger.log { "Request address suggest from send package, address = $address & index = $index" }
        return request.execute(networkHelper)
            .map { json: String -> jsonMapper.parser().fromJson(json, AddressValidateResponse::class.java) }
    }

    /**
     * Подсказки адреса отправления или получателя по входной строке адреса
     */
    fun suggestAddressOrHuman(
        address: String,
        addressType: AddressType,
    ): Single<AddressSuggestNetwork> {
        // Unlike suggestAddress, this takes no includeHumans flag and uses the factory's
        // human-suggest request. The reply has the same AddressSuggestNetwork shape, and its human
        // field may carry a matched recipient.
        val request = requestFactoryHelper.createHumanAddressSuggestRequest(address, addressType)
        Logger.log {
            "Request address or human suggest from send package, address = $address"
        }
        return request.execute(networkHelper)
            .map { json: String -> jsonMapper.parser().fromJson(json, AddressSuggestNetwork::class.java) }
    }
}
