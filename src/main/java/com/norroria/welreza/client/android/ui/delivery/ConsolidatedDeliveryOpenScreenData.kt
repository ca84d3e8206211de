package com.norroria.welreza.client.android.ui.delivery

/**
 * Holds an owner barcode and a list of pre-checked delivery strings.
 */
data class ConsolidatedDeliveryOpenScreenData(
    val ownerBarcode: String,
    val preCheckedDeliveriesList: List<String>
)
