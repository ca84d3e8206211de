/*
 * Builds the footer of a tracked item's details list as up to two rows, a picker offer and an
 * international courier-delivery banner, which share the offer-suggestion layout. setModel decides
 * which rows exist by writing row types into viewTypes keyed by position. Item count, type, id,
 * layout and binder lookups all read from that map. Fixed banner content is filled when a holder
 * is created, while picker data and click handling are attached on bind.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.BaseListAdapter
import com.norroria.welreza.client.android.base.view.ListViewHolder
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel
import com.norroria.welreza.client.android.ui.tracking.details.PickerViewHolder
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import databinding.DetailsOfferSuggestionBinding
import javax.inject.Inject
import ru.welreza.android.utils.extensions.getDrawableCompat

class TrackedItemDetailFooterPickingAdapter @Inject constructor() : BaseListAdapter<DetailedTrackedItemViewModel>() {

    companion object {
        /**
         * Row type codes stored in viewTypes and switched on by every type-based method below.
         */
        private const val PICKER_HEADER_TYPE = 14
        private const val INTERNATIONAL_DELIVERY_MESSAGE_TYPE = 15
    }

    private var footerActionListener: TrackedItemDetailsHeaderAdapter.FooterActionListener? = null
    private var deliveryInfo: DeliveryInfoViewModel? = null

    /**
     * Maps row position to row type; positions are filled from 0 upward, so its size is the number
     * of rows.
     */
    private val viewTypes = SparseIntArray()

    init {
        setHasStableIds(true)
    }

    /**
     * Each row is added at position entryCount. With both rows present, the picker is 0 and the
     * international message is 1; with only the international message, it lands at 0. A null model
     * clears every row. The full notify is used because the set of rows itself may change.
     */
    fun setModel(model: DetailedTrackedItemViewModel?) {
        deliveryInfo = model?.deliveryInfo
        viewTypes.clear()
        // The picker row needs the model's deliveryInfo as well as the availability flag, so a
        // model without delivery info gets no picker row.
        if (deliveryInfo != null && model != null && model.isPickerAvailable) {
            viewTypes.put(entryCount, PICKER_HEADER_TYPE)
        }
        if (model != null && model.isInternationalEms) {
            viewTypes.put(entryCount, INTERNATIONAL_DELIVERY_MESSAGE_TYPE)
        }
        super.updateModel(model)
        notifyDataSetChanged()
    }

    override fun getModel(): DetailedTrackedItemViewModel? = super.getModel()

    override fun getItemViewType(position: Int): Int = getValidViewTypeAt(position)

    private val entryCount: Int get() = viewTypes.size()

    /**
     * SparseIntArray returns 0 for a missing key, and 0 matches no row type here, so getLayoutId
     * and createBinder throw for such a position.
     */
    private fun getViewTypeAt(position: Int) = viewTypes[position]

    /**
     * Only negative positions are rejected; a position past the last row falls through to
     * getViewTypeAt and yields 0.
     */
    private fun isValidPosition(position: Int) = position >= 0

    private fun getValidViewTypeAt(position: Int) = if (isValidPosition(position)) {
        getViewTypeAt(position)
    } else {
        throw IllegalStateException("ViewType incorrect")
    }

    /**
     * Rebinds the rows that already exist without adding or removing any; only setModel changes
     * which rows are present.
     */
    fun refresh() {
        notifyItemRangeChanged(0, entryCount)
    }

    fun setFooterActionListener(listener: TrackedItemDetailsHeaderAdapter.FooterActionListener?) {
        footerActionListener = listener
    }

    override fun getItemCount(): Int = if (getModel() != null) entryCount else 0
    override fun getLayoutId(viewType: Int) = when (viewType) {
        INTERNATIONAL_DELIVERY_MESSAGE_TYPE, PICKER_HEADER_TYPE -> R.layout.details_offer_suggestion
        else -> throw IllegalStateException("wrong view type")
    }

    // Fixed ids per row type, since stable ids are enabled
    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            PICKER_HEADER_TYPE -> 10
            INTERNATIONAL_DELIVERY_MESSAGE_TYPE -> 11
            else -> 30000
        }
    }

    /**
     * Both row types use one binding class, which onCreateViewHolder and onBindViewHolder cast
     * holder.binding to.
     */
    override fun createBinder(viewType: Int): (View) -> ViewBinding = when (viewType) {
        PICKER_HEADER_TYPE, INTERNATIONAL_DELIVERY_MESSAGE_TYPE -> DetailsOfferSuggestionBinding::bind
        else -> throw IllegalStateException("wrong view type: $viewType")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<DetailedTrackedItemViewModel> {
        val holder = super.onCreateViewHolder(parent, viewType)
        val itemView = holder.itemView

        // Content that does not depend on the model is set here, once per holder. Per-item data
        // and listeners are attached in onBindViewHolder.
        when (viewType) {
            PICKER_HEADER_TYPE -> {
                PickerViewHolder.bindPickerOffer(itemView)
            }
            INTERNATIONAL_DELIVERY_MESSAGE_TYPE -> {

                val binding = holder.binding as DetailsOfferSuggestionBinding
                with(binding.banner) {
                    setIcon(itemView.getDrawableCompat(R.drawable.ic24_postal_postman, null))
                    setTextHeader(itemView.resources.getString(R.string.ems_delivery_international_title))
                    setTextBody1(itemView.resources.getString(R.string.ems_delivery_international_message))
                    setTextButtonMain(itemView.resources.getString(R.string.send_package_courier_order))
                }
            }
        }

        return holder
    }

    override fun onBindViewHolder(
        item: DetailedTrackedItemViewModel,
        position: Int,
        itemView: View,
        viewHolder: BaseListAdapter<DetailedTrackedItemViewModel>.BindingViewHolder
    ) {
        when (getItemViewType(position)) {
            PICKER_HEADER_TYPE -> {
                // The picker row receives the whole model and the listener value current at bind
                // time.
                PickerViewHolder.onBind(itemView, item, footerActionListener)
            }
            INTERNATIONAL_DELIVERY_MESSAGE_TYPE -> {

                val binding = viewHolder.binding as DetailsOfferSuggestionBinding
                with(binding.banner) {
                    // The lambda reads footerActionListener when the click happens, so a listener
                    // set after binding still receives it. With no listener set, the click does
                    // nothing.
                    setButtonMainClickListener {
                        footerActionListener?.onCourierOrderClick()
                    }
                }
            }
        }
    }
}
