/*
 * Carries both indices and addresses, the mass, and an optional country and dimensions.
 */
package ru.welreza.android.domain.model.sendpackage

data class ProductRequest(
    val fromIndex: Int,
    val toIndex: Int,
    val fromAddress: String,
    val toAddress: String,
    val mass: Int,
    val countryId: Int?,
    val length: Int?,
    val width: Int?,
    val height: Int?
)
