/*
 * Lists delivery kinds, matched from JSON strings equal to the constant names, with UNKNOWN among
 * them.
 */
package ru.welreza.entities.ti

enum class DeliveryType {

    COURIER,
    POSTMAN,
    OMS_POSTMAN,
    POSTMAN_BY_PHONE,
    POCHTOMAT,
    AUTO,
    HYPER,
    PICKER,
    OMS_PICKER,
    HYPER_PARTNER,
    ROVER,
    UNKNOWN
}
