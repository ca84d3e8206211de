/*
 * Enumerates the event subtypes, each paired with a fixed camelCase string key.
 */
package ru.ralveno.applogger.api.model

enum class EventSubType(val key: String) {
    MAIN_PAGE("mainPage"),
    PRODUCT_LIST("productList"),
    TOOLTIP("toolTip"),
    PAYMENT_PAGE("paymentPage"),
    SUCCESS("success"),
    REQUEST("request"),
    OFF("off"),
    ON("on")
}
