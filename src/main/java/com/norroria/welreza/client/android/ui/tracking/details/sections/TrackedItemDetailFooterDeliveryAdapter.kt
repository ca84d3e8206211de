/*
 * Shows an optional delivery-ordering row for a tracked item. setModel captures the item's
 * delivery info and rebuilds a position-to-view-type map that drives the item count, view types
 * and stable ids. Holders get their click listener at creation, and each bind sets the button text
 * and shows the button only when the attached details view reports that copying is unavailable.
 * Clicks hand the captured delivery info to the DeliveryCallback.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.ListViewHolder
import com.norroria.welreza.client.android.base.view.ObjectAdapter
import com.norroria.welreza.client.android.databinding.ListItemTrackingDeliveryBinding
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsView
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel

class TrackedItemDetailFooterDeliveryAdapter() :
    ObjectAdapter<DetailedTrackedItemViewModel>()
{
    private var callback: DeliveryCallback? = null

    /**
     * Captured in setModel and read by both click handlers; while it is null, clicks do nothing.
     */
    private var deliveryInfo: DeliveryInfoViewModel? = null

    /**
     * Maps adapter positions, from 0 upward, to view types.
     */
    private val viewTypes = SparseIntArray()

    /**
     * Read only at bind time; setting it does not refresh rows by itself.
     */
    private var detailsView: TrackedItemDetailsView? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return if (data != null) viewTypeCount else 0
    }

    /**
     * The door-delivery row gets id 2, the value of ORDER_DELIVERY, and any other row gets 30000.
     */
    override fun getItemId(position: Int): Long {
        val typeId = getItemViewType(position)
        return if (typeId == ORDER_DELIVERY) {
            ORDER_INFO_BUTTON_ID
        } else {
            ID_OFFSET
        }
    }

    /**
     * Only negative positions are rejected; a missing key yields SparseIntArray's default 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (!position.isValidPosition()) {
            throw IllegalStateException("ViewType incorrect")
        }
        return getViewTypeAt(position)
    }

    override fun getBindingInflater(viewType: Int): (View) -> ViewBinding {
        return when (viewType) {
            ORDER_DELIVERY -> ListItemTrackingDeliveryBinding::bind
            ORDER_DELIVERY_POCHTOMAT -> ListItemTrackingDeliveryBinding::bind
            else -> throw IllegalStateException("wrong view type: $viewType")
        }
    }

    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            ORDER_DELIVERY -> R.layout.list_item_tracking_delivery
            ORDER_DELIVERY_POCHTOMAT -> R.layout.list_item_tracking_delivery
            else -> throw IllegalStateException("wrong view type")
        }
    }

    /**
     * Listeners are attached once per created holder. Both delivery kinds share one layout and
     * binding and differ only in button text, tip visibility and click handler.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<DetailedTrackedItemViewModel> {
        val result = super.onCreateViewHolder(parent, viewType)
        val view = result.itemView

        when (viewType) {
            ORDER_DELIVERY -> {
                val deliveryBinding = result.binding as ListItemTrackingDeliveryBinding
                deliveryBinding.orderDeliveryButton.setOnClickListener(::onDoorClick)
            }

            ORDER_DELIVERY_POCHTOMAT -> {
                val deliveryBinding = result.binding as ListItemTrackingDeliveryBinding
                deliveryBinding.orderDeliveryButton.setText(R.string.delivery_info_button_title_pochtomat)
                deliveryBinding.orderDeliveryButton.setOnClickListener(::onPochtomatClick)
            }
        }

        return result
    }


    /**
     * Nothing happens when the delivery info or the callback is missing.
     */
    private fun onDoorClick(v: View) {
        deliveryInfo?.let { callback?.onDeliveryInfoClick(it) }
    }

    private fun onPochtomatClick(v: View) {
        deliveryInfo?.let { callback?.onDeliveryInfoClick(it) }
    }


    /**
     * Text and visibility are reset on every bind because a recycled holder may still show state
     * from an earlier item.
     */
    override fun bindItem(
        item: DetailedTrackedItemViewModel,
        position: Int,
        view: View,
        holder: ViewHolder
    ) {
        val viewType = getItemViewType(position)
        when (viewType) {
            ORDER_DELIVERY -> {
                val deliveryBinding = holder.binding as ListItemTrackingDeliveryBinding
                deliveryBinding.orderDeliveryButton.setText(R.string.delivery_info_button_title_door)
                // With no details view attached, null == false is false, so the button is hidden;
                // it shows only when isCopyAvailable returns false.
                deliveryBinding.orderDeliveryButton.visibility = if (detailsView?.isCopyAvailable() == false) View.VISIBLE else View.GONE
                deliveryBinding.postmanTipView.visibility = View.VISIBLE
            }

            ORDER_DELIVERY_POCHTOMAT -> {
                val deliveryBinding = holder.binding as ListItemTrackingDeliveryBinding
                deliveryBinding.orderDeliveryButton.setText(R.string.delivery_info_button_title_pochtomat)
                deliveryBinding.orderDeliveryButton.visibility = if (detailsView?.isCopyAvailable() == false) View.VISIBLE else View.GONE
                deliveryBinding.postmanTipView.visibility = View.GONE
            }
        }
    }

    /**
     * Example: delivery info present and isNeedsAttention false give {0: ORDER_DELIVERY} and a
     * count of 1. For a null item, data?.isNeedsAttention is null rather than false, so the map
     * stays empty, as it does when the item needs attention or has no delivery info.
     */
    fun setModel(data: DetailedTrackedItemViewModel?) {
        deliveryInfo = data?.deliveryInfo
        viewTypes.clear()
        if (deliveryInfo != null && data?.isNeedsAttention == false) {
            viewTypes.put(viewTypeCount, ORDER_DELIVERY)
        }
        super.data = data
        notifyDataSetChanged()
    }

    /**
     * Rebinds existing rows without changing the count, which lets a newly set details view take
     * effect.
     */
    fun refreshItems() {
        notifyItemRangeChanged(0, viewTypeCount)
    }

    fun setCallback(callback: DeliveryCallback?) {
        this.callback = callback
    }

    fun setDetailsView(detailsView: TrackedItemDetailsView?) {
        this.detailsView = detailsView
    }

    private val viewTypeCount: Int
        get() = viewTypes.size()

    private fun Int.isValidPosition(): Boolean = this >= 0

    private fun getViewTypeAt(position: Int): Int {
        return viewTypes.get(position)
    }

    interface DeliveryCallback {
        fun onDeliveryInfoClick(info: DeliveryInfoViewModel)
    }

    companion object {
        private const val ORDER_DELIVERY = 2
        private const val ORDER_DELIVERY_POCHTOMAT = 13
        private const val ID_OFFSET = 30000L
        private const val ORDER_INFO_BUTTON_ID = ORDER_DELIVERY.toLong()
    }
}
