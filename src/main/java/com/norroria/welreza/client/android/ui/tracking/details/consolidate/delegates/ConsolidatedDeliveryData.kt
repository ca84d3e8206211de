/*
 * A delivery row's barcode, used as its identity when diffing, and its display name.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate.delegates

data class ConsolidatedDeliveryData(
    val barcode: String,
    val name: String
)
