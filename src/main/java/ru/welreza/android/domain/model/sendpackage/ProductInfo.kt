/*
 * Pairs a product with its delivery estimation, which may be null.
 */
package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable

data class ProductInfo(
    var estimation: DeliveryEstimation?,
    var product: Product
) : Serializable
