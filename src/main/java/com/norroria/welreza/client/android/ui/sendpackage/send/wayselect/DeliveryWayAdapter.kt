/*
 * Lists delivery ways as rows, each bound by a DeliveryWayViewHolder that gets the click callback.
 * Which way is selected and whether prices are hidden live in the adapter rather than in UiData,
 * so DeliveryWayDiffCallback cannot see them, and setSelectedWay therefore redraws every row.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.DeliveryWaySectionPm.DeliveryState
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.extensions.inflate
import ru.welreza.entities.sendpackage.WayType

class DeliveryWayAdapter(
    private val stringProvider: StringProvider,
    private val onDeliveryWayClick: (DeliveryWayAdapter.UiData) -> Unit
) : ListAdapter<DeliveryWayAdapter.UiData, DeliveryWayViewHolder>(DeliveryWayDiffCallback()) {

    /**
     * Until setSelectedWay runs, an EMSWAY row, if one is submitted, draws as selected.
     */
    private var selectedWayType = WayType.EMSWAY

    private var priceHidden: Boolean = false

    override fun onBindViewHolder(holder: DeliveryWayViewHolder, position: Int) {
        val model = getItem(position)
        val isSelected = model.wayType == selectedWayType
        holder.bind(model, isSelected, priceHidden)
    }

    /**
     * Every holder receives the same callback and calls it with the UiData it currently shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DeliveryWayViewHolder(
        parent.inflate(R.layout.view_delivery_way),
        stringProvider, onDeliveryWayClick
    )

    fun setSelectedWay(wayType: WayType, priceHidden: Boolean) {
        selectedWayType = wayType
        this.priceHidden = priceHidden
        notifyDataSetChanged()
    }

    data class UiData(
        val wayType: WayType,
        val deliveryState: DeliveryState
    )
}
