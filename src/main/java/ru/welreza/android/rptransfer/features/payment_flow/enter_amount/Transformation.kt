/*
 * Immutable value pairing a nullable formatted string with two untyped mapping lists.
 */
package ru.welreza.android.rptransfer.features.payment_flow.enter_amount

data class Transformation(
    val formatted: String?,
    val originalToTransformed: List<*>,
    val transformedToOriginal: List<*>
)
