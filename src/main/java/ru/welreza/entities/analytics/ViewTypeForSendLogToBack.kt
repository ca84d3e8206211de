/*
 * Gives each flow a fixed lowercase key string, separate from the constant name, so constants can
 * be renamed without changing the key values.
 */
package ru.welreza.entities.analytics

/**
 * Параметры view_type для аналитики
 */
enum class ViewTypeForSendLogToBack(val key: String) {
    PAYMENT_PARCEL("payment_parcel"),
    PEP("pep"),
    ESIA("esia"),
    PAYMENT_DELIVERY("payment_delivery"),
    PAYMENT_EZP("payment_ezp"),
    PAYMENT_EZP_PENALTY("payment_ezp_penalty"),
    PAYMENT_CUSTOMS("payment_customs"),
    AUTHORIZATION("authorization"),
    BINDING_PAYMENT_CARD("binding_payment_card"),
    SHELF_LIFE("shelf_life"),
}
