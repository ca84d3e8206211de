/*
 * Describes a shipping product with its limits, maximum weight, way, services and priced options;
 * every field is mutable and the class is Serializable.
 */
package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable
import ru.welreza.entities.sendpackage.OptionName
import ru.welreza.entities.sendpackage.WayType

data class Product(
    var limitsMaxValue: Int,
    var limitsMaxCash: Int,
    var limitsMaxMpoLines: Int?,
    var limitsMaxXdrPrice: Int?,
    var maxWeight: Double,
    var comment: String,
    var needService: Boolean,
    var product: String,
    var productOptions: List<ProductOption>,
    var services: List<String>,
    var way: WayType,
    var weight: String,
) : Serializable {
    /**
     * Pairs an option name with its cost as a Double.
     */
    data class ProductOption(
        var cost: Double,
        var option: OptionName
    ) : Serializable
}
