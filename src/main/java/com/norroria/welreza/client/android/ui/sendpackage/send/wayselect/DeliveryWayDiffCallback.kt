/*
 * Treats rows as the same item when their wayType matches and as unchanged when their
 * deliveryState is equal; the adapter's selection and price-hiding state are never compared.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import androidx.recyclerview.widget.DiffUtil

internal class DeliveryWayDiffCallback : DiffUtil.ItemCallback<DeliveryWayAdapter.UiData>() {

    override fun areItemsTheSame(
        oldItem: DeliveryWayAdapter.UiData,
        newItem: DeliveryWayAdapter.UiData
    ) = oldItem.wayType == newItem.wayType

    override fun areContentsTheSame(
        oldItem: DeliveryWayAdapter.UiData,
        newItem: DeliveryWayAdapter.UiData
    ) = oldItem.deliveryState == newItem.deliveryState
}
