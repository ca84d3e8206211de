/*
 * Holds the chosen extra services keyed by option name and derives values from them: a
 * comma-joined option string, analytics flags, and a check of the parcel value against a
 * threshold. Each helper looks an entry up by key and casts it to its service type.
 */
package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable
import java.util.EnumMap
import ru.welreza.entities.analytics.AdditionalServicesParamsForAppMetrica
import ru.welreza.entities.sendpackage.OptionName

/**
* Хранит список выбранных дополнительных услуг
* */
data class AdditionalServicesData (
    val services: EnumMap<OptionName, Any> = EnumMap(OptionName::class.java)
): Serializable

/**
 * Options come out in enum order, because an EnumMap iterates its keys that way.
 */
fun AdditionalServicesData.joinOptionNames(): String {
    return this.services.keys
        .joinToString(",") { it.optionString }
}

/**
 * Each flag is false when its entry is missing or its amount is not positive.
 */
fun AdditionalServicesData.toAppMetricaParams(): AdditionalServicesParamsForAppMetrica {
    val value = services[OptionName.VALUE] as? ValueService
    val enclosure = services[OptionName.ENCLOSE] as? EncloseService
    val cashOnDelivery = services[OptionName.CASH_ON_DELIVERY] as? CashOnDeliveryService
    val labelOfCaution = services[OptionName.CAUTION] as AdditionalService?

    return AdditionalServicesParamsForAppMetrica(
        hasParcelValue = value?.value?.let { it > 0 } ?: false,
        hasEnclose = enclosure?.encloseData?.totalCount?.let { it > 0 } ?: false,
        hasCashOnDelivery = cashOnDelivery?.cost?.let { it > 0 } ?: false,
        hasLabelOfCaution = labelOfCaution?.enabled ?: false,
    )
}

fun AdditionalServicesData.hasValueAbove(value: Int?): Boolean {
    val parcelValue = services[OptionName.VALUE] as? ValueService ?: return false
    // A null threshold gives false, and the comparison is strict, so a value of 500 against 500
    // gives false.
    return value?.let { parcelValue.value > it } ?: false
}
