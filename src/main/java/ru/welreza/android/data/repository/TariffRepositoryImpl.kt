/*
 * Forwards tariff and delivery-cost queries to the tariff API and returns its reactive results,
 * with only light argument conversion. Most methods pass their parameters straight through.
 * getTariffList and calculateExtendedTariff also stamp the request with the current time from the
 * injected time provider, turn the length and width offsets into strings, and wrap some numbers as
 * BigDecimal. getTariffList also joins its option set into one string and maps the response into
 * delivery estimations. No state is kept between calls, so the methods can be called in any order.
 */
package ru.welreza.android.data.repository

import io.reactivex.Single
import ru.welreza.android.domain.model.sendpackage.DeliveryEstimation
import java.math.BigDecimal
import java.util.Date
import ru.welreza.android.data.mapper.entity.sendpackage.SendPackageMapper
import ru.welreza.android.data.provider.api.TariffApi
import ru.welreza.android.domain.repository.TariffRepository
import ru.welreza.android.domain.time.TimeProvider
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.OptionName
import ru.welreza.entities.sendpackage.ProductRowWithEstimationService
import ru.welreza.entities.sendpackage.ProductType
import ru.welreza.entities.sendpackage.WayType
import ru.welreza.entities.tariff.PickerInfo
import ru.welreza.entities.tariff.ServiceType
import ru.welreza.entities.ti.TariffOrder

class TariffRepositoryImpl constructor(
    private val api: TariffApi,
    private val timeProvider: TimeProvider
) : TariffRepository {

    /**
     * Mass, indexes and addresses travel as the strings given; nothing is parsed or validated
     * here.
     */
    override fun getTariff(
        fromIndex: String,
        toIndex: String,
        fromAddress: String,
        toAddress: String,
        mass: String,
        countryId: String
    ): Single<List<ProductRowWithEstimationService>> {
        return api.findForeignServices(
            fromIndex, toIndex, fromAddress, toAddress, mass, countryId)
    }

    /**
     * Null coordinates are passed to the API unchanged.
     */
    override fun getTariffByCoords(latitude: Double?, longitude: Double?): Single<List<ProductRowWithEstimationService>> {
        return api.findDefaultPriceServices(latitude, longitude)
    }

    override fun getTariffByCode(barcode: String): Single<*> {
        return api.markPaymentCanceled(barcode)
    }

    /**
     * The three size values are nullable and forwarded as is, unlike getTariffList, which converts
     * its offsets before sending.
     */
    override fun calculateTariff(
        fromIndex: String,
        toIndex: String,
        fromAddress: String,
        toAddress: String,
        mass: String,
        lngOSPSP: Int?,
        heightOSPSP: Int?,
        widthOSPSP: Int?
    ): Single<List<ProductRowWithEstimationService>> {
        return api.findAllServices(
            fromIndex, toIndex, fromAddress, toAddress, mass, lngOSPSP, heightOSPSP, widthOSPSP)
    }

    override fun getTariffList(
        lengthOffset: Int,
        widthOffset: Int,
        heightOffset: Int,
        product: ProductType,
        wayType: WayType,
        weightType: String,
        productOptions: Set<OptionName>,
        providerPayType: Int?,
        recipientPayType: Int?,
        recipientOOPT: Int?,
        privateOfficeType: Int?
    ): Single<List<DeliveryEstimation>> {
        // The date is built when this method runs, not when the Single is subscribed, so a Single
        // held for a while still carries the earlier time. Options are joined with commas from
        // each option's optionString. A providerPayType of 5 becomes BigDecimal 5 and null stays
        // null, while the other pay types stay plain Ints.
        return api.getPriceService(
            Date(timeProvider.timeMillis),
            lengthOffset.toString(),
            widthOffset.toString(),
            heightOffset,
            product,
            wayType,
            weightType,
            productOptions.joinToString(",", transform = OptionName::optionString),
            providerPayType?.let { java.math.BigDecimal.valueOf(it.toLong()) },
            recipientPayType,
            recipientOOPT,
            privateOfficeType
        ).map {
            // The same wayType sent in the request is handed to the mapper, so the estimations are
            // built for the way type that was asked for.
            SendPackageMapper.toDeliveryEstimations(it, wayType)
        }
    }

    override fun calculateExtendedTariff(
        lengthOffset: Int,
        widthOffset: Int,
        heightOffset: Int,
        product: ProductType,
        way: WayType,
        weight: String,
        options: String,
        service: ServiceType,
        sender: String,
        senderAddress: String,
        senderCountry: String?,
        recipient: String,
        recipientAddress: String,
        recipientCountry: String?,
        mailRank: Int?,
        postalRate: Double?,
        currency: String?,
        paymentItem: String?,
        cashOnDelivery: Boolean?,
        codCurrency: String?,
        numberOfRegistrable: String?,
        withDeclaredValueOFPS: Boolean?,
        recipientAddressType: AddressType,
        volumeOSPSP: Int?,
        backPackTotalWeight: Int?,
        number: Int?,
        calculationOnly: Boolean,
        idGROZD: String?
    ): Single<TariffOrder> {
        // mailRank becomes an exact integer BigDecimal, and postalRate goes through its string
        // form, so 0.1 becomes BigDecimal 0.1 and not the long binary expansion of the double. The
        // timestamp is taken at call time, as in getTariffList.
        return api.createTariffOrder(
            Date(timeProvider.timeMillis),
            lengthOffset.toString(),
            widthOffset.toString(),
            heightOffset,
            product,
            way,
            weight,
            options,
            service,
            sender,
            senderAddress,
            senderCountry,
            recipient,
            recipientAddress,
            recipientCountry,
            mailRank?.let { BigDecimal.valueOf(it.toLong()) },
            postalRate?.let { BigDecimal(it.toString()) },
            currency,
            paymentItem,
            cashOnDelivery,
            codCurrency,
            numberOfRegistrable,
            withDeclaredValueOFPS,
            recipientAddressType,
            volumeOSPSP,
            backPackTotalWeight,
            number,
            calculationOnly,
            idGROZD
        )
    }

    /**
     * The list is copied into an array because getPickerInfo takes an array; an empty list gives
     * an empty array.
     */
    override fun getTariffsForItems(
        opsIndex: String,
        productTypes: List<ProductType>
    ): Single<List<PickerInfo>> {
        return api.getPickerInfo(
            opsIndex,
            productTypes.toTypedArray()
        )
    }
}
