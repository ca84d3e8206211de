package ru.welreza.android.domain.repository

import io.reactivex.Single
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.ProductType
import ru.welreza.entities.sendpackage.WayType
import ru.welreza.entities.tariff.ServiceType

interface TariffRepository {

    /**
     * Only a few inputs are nullable. Locations, codes, currency and both addresses must always be
     * given.
     */
    fun calculateExtendedTariff(
        id: Int,
        height: Int,
        length: Int,
        productCode: ProductType,
        wayType: WayType,
        indexTo: String,
        indexFrom: String,
        serviceCode: ServiceType,
        countryTo: String,
        countryFrom: String,
        regionTo: String,
        regionFrom: String,
        cityTo: String,
        cityFrom: String,
        declaredValue: Int?,
        insuranceValue: Double?,
        addressFrom: String,
        addressTo: String,
        completeness: Boolean?,
        currency: String,
        description: String?,
        forCourier: Boolean?,
        addrType: AddressType,
        count: Int?,
        volume: Int?,
        weight: Int?,
        cashOnDelivery: Boolean,
        promoCode: String?
    ): Single<*>

    fun calculateTariff(
        index: String,
        kay: String,
        createDate: String,
        contactCode: String,
        currency: String,
        cities: String
    ): Single<*>

    /**
     * Every argument may be null, so any route or size detail can be left out.
     */
    fun calculateTariffWithSize(
        indexFrom: String?,
        indexTo: String?,
        countryFrom: String?,
        countryTo: String?,
        mailType: String?,
        length: Int?,
        width: Int?,
        height: Int?
    ): Single<*>

    /**
     * weightFrom and both price bounds are required, while the upper weight and all three sizes
     * may be null.
     */
    fun getTariff(
        priceFrom: Int,
        priceTo: Int,
        weightFrom: Int,
        productCode: ProductType,
        wayType: WayType,
        indexFrom: String?,
        services: Set<*>,
        weightTo: Int?,
        length: Int?,
        width: Int?,
        height: Int?
    ): Single<*>

    /**
     * Either coordinate may be null.
     */
    fun getTariffByCoords(
        longitude: Double?,
        latitude: Double?
    ): Single<*>

    fun getTariffs(
        code: String,
        params: List<*>
    ): Single<*>

    fun getTariffByCode(tariffCode: String): Single<*>
}
