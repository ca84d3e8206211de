/*
 * Keeps a weight together with its unit and display string, and converts it to whole grams.
 */
package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable

data class WeightItem(
    val weight: Double,
    val weightString: String,
    val weightType: WeightType
) : Serializable {
    /**
     * Truncates through toInt: 1.2345 KG gives 1234 grams, and the INVALID unit throws
     * IllegalArgumentException.
     */
    fun getWeightInGrams(): Int = when (weightType) {
        WeightType.GRAM -> weight
        WeightType.KG -> weight * 1_000
        WeightType.INVALID -> throw IllegalArgumentException("Invalid weight type")
    }.toInt()

    enum class WeightType {
        GRAM,
        KG,
        INVALID
    }

    companion object
}
