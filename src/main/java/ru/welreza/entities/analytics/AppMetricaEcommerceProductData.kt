/*
 * AppMetrica e-commerce product data: text identifiers, original and actual prices, and parcel
 * service flags defaulting to null.
 */
package ru.welreza.entities.analytics

data class AppMetricaEcommerceProductData (
    val itemSku : String,
    val itemName : String,
    val itemCategoriesPath : String,
    val itemType : String,
    val itemVariant : String,
    val itemOriginalPrice : Double,
    val itemActualPrice : Double,
    val itemAdditionalServices : AdditionalServicesParamsForAppMetrica? = null
)
