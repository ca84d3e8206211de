/*
 * Lists delivery states, matched by Gson to JSON strings equal to the constant names.
 */
package ru.welreza.entities.ti

enum class DeliveryStatus {
    CREATED,
    IN_WORK,
    TRANSIT,
    DELIVERED,
    WAIT_FOR_USER,
    EXTRACTING,
    FINISHED,
    RETURN_TO_OPS,
    UNKNOWN
}
