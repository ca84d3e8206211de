/*
 * Lists status groups as a plain enum with no parsing or fallback logic.
 */
package ru.welreza.entities.ti

enum class StatusGroup {
    CUSTOMS_OPERATOR_ARRIVED,
    CUSTOMS_OPERATOR,
    REGISTERED,
    EZP_PAY,
    EZP_HOT,
    ARRIVED,
    ARRIVED_UKD,
    IN_PROGRESS,
    EZP,
    NO_INFORMATION,
    ARCHIVED
}
