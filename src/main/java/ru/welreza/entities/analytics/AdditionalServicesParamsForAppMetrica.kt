package ru.welreza.entities.analytics

/**
 * Сервисы на посылку
 */
data class AdditionalServicesParamsForAppMetrica(
    val hasParcelValue : Boolean,
    val hasEnclose : Boolean,
    val hasCashOnDelivery : Boolean,
    val hasLabelOfCaution : Boolean,
)
