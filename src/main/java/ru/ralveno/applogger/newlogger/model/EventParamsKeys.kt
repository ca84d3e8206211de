/*
 * Gives each kind of event parameter a fixed camelCase string, held in key, that differs in form
 * from the constant's own upper-case name.
 */
package ru.ralveno.applogger.newlogger.model

enum class EventParamsKeys(
    val key: String
) {

    ELEMENT_ID("elementId"),
    PRODUCT_TYPE("productType"),
    PRIORITY_HORIZONTAL("priorityHorizontal"),
    PRIORITY_VERTICAL("priorityVertical"),
    PAYMENT_SUM("paymentSum"),
    CONTRACT_NUMBER("contractNumber"),
    TYPE("type"),
    PRODUCT_ID("productId"),
    PHONE_NUMBER("phoneNumber"),
    DOCUMENT_NAME("documentName"),
    DATE_FROM("dateFrom"),
    DATE_TO("dateTo")
}
