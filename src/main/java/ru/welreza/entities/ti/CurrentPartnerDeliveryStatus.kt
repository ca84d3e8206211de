/*
 * Lists partner delivery states; with no SerializedName, Gson matches each JSON string to a
 * constant's exact name.
 */
package ru.welreza.entities.ti

enum class CurrentPartnerDeliveryStatus {

    CREATED,
    PAYMENT_PROCESSING,
    IN_WORK,
    SEARCH_EXECUTOR,
    EXECUTOR_TO_OPS,
    TRANSFERRED_TO_EXECUTOR,
    ARRIVED_AT_DELIVERY_PLACE,
    FINISHED,
    RETURN_TO_OPS,
    CANCELED,
    UNKNOWN
}
