/*
 * Holds the cost of each optional service for a shipment, and total() adds all seven of them.
 */
package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable

data class OptionCost(
    val enclose: Double,
    val smsFrom: Double,
    val smsTo: Double,
    val value: Double,
    val caution: Double,
    val electronicNotification: Double,
    val legalElectronicNotification: Double
) : Serializable {

    /**
     * This is a plain sum with no rounding: enclose 10.0 plus value 5.5, with the rest zero, gives
     * 15.5.
     */
    fun total(): Double {
        return enclose + smsFrom + smsTo + value + caution + electronicNotification + legalElectronicNotification
    }
}
