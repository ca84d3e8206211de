/*
 * Declares tariff calculations as RxJava Singles. Callers can look up tariffs by indexes and
 * addresses, by coordinates, by barcode or by package offsets. An extended calculation answers a
 * TariffOrder, and a per-office lookup answers picker entries.
 */
package ru.welreza.android.domain.repository

import io.reactivex.Single
import ru.welreza.android.domain.model.sendpackage.DeliveryEstimation
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.OptionName
import ru.welreza.entities.sendpackage.ProductRowWithEstimationService
import ru.welreza.entities.sendpackage.ProductType
import ru.welreza.entities.sendpackage.WayType
import ru.welreza.entities.tariff.PickerInfo
import ru.welreza.entities.tariff.ServiceType
import ru.welreza.entities.ti.TariffOrder

/**
 * The tariffs of the sending screens. The three product-row lookups answer the rows with their
 * delivery estimations; the others hand on what the server answers.
 */
interface TariffRepository {

    /**
     * Mass and countryId travel as Strings, so any number formatting is up to the caller.
     */
    fun getTariff(
        fromIndex: String,
        toIndex: String,
        fromAddress: String,
        toAddress: String,
        mass: String,
        countryId: String
    ): Single<List<ProductRowWithEstimationService>>

    /**
     * Both coordinates are nullable, so a call may leave either one out.
     */
    fun getTariffByCoords(latitude: Double?, longitude: Double?): Single<List<ProductRowWithEstimationService>>

    /**
     * The result type is left open, so callers must cast what it emits.
     */
    fun getTariffByCode(barcode: String): Single<*>

    /**
     * Takes the same indexes, addresses and mass as getTariff but no countryId, and adds three
     * optional OSPSP dimensions.
     */
    fun calculateTariff(
        fromIndex: String,
        toIndex: String,
        fromAddress: String,
        toAddress: String,
        mass: String,
        lngOSPSP: Int?,
        heightOSPSP: Int?,
        widthOSPSP: Int?
    ): Single<List<ProductRowWithEstimationService>>

    /**
     * Options arrive as a Set, so a repeated option collapses to one entry. The four pay and
     * office type Ints are nullable and may be left out.
     */
    fun getTariffList(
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
    ): Single<List<DeliveryEstimation>>

    /**
     * Unlike getTariffList, this call takes its options as one String. calculationOnly is its only
     * non-null Boolean, while cashOnDelivery and withDeclaredValueOFPS may be null.
     */
    fun calculateExtendedTariff(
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
    ): Single<TariffOrder>

    /**
     * Takes one office index and several product types, and answers one list of PickerInfo.
     */
    fun getTariffsForItems(
        opsIndex: String,
        productTypes: List<ProductType>
    ): Single<List<PickerInfo>>
}
