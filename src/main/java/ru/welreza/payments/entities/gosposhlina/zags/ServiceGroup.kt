/*
 * Fixed set of four groups carried by both Service and Requisite.
 */
package ru.welreza.payments.entities.gosposhlina.zags

enum class ServiceGroup {
    STATE_REGISTRATION,
    LEGALLY_SIGNIFICANT_ACTION,
    RETRIEVE_FOREIGN_DOC,
    APOSTILLE,
}
