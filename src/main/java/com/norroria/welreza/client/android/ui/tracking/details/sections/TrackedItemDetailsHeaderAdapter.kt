/*
 * Shows at most one header row for a tracked item. setViewModel caches the model's barcode and
 * title, stores the model as the adapter data and redraws the list. bindItem then fills the header
 * binding from the cached title and the bound model. The status view appears only when the model
 * carries a delivery status view model with a state, and its events go to whichever
 * HeaderCallbacks were set last. setCallbacks and setPreventProgressAnimation only store values,
 * so they take effect at the next bind.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.ObjectAdapter
import com.norroria.welreza.client.android.databinding.ListItemTrackingDetailsHeaderBinding
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.ItemRPODetails
import javax.inject.Inject
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.utils.UiUtils
import ru.welreza.android.utils.extensions.isEmpty
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible

class TrackedItemDetailsHeaderAdapter : ObjectAdapter<DetailedTrackedItemViewModel>() {

    /**
     * Events are raised through the nullable callbacks field, so they are dropped while no
     * callbacks are set.
     */
    interface HeaderCallbacks {
        fun onStatusViewError(error: Throwable)
        fun onCancelDeliveryRequested(barcode: String)
        fun onProgressAnimationEnded()

        companion object
    }
    @Inject
    lateinit var remoteConfigPreferences: RemoteConfigPreferences
    /**
     * The same value serves as the header's view type and as the item count when data is present.
     */
    private val headerViewType = 1

    private var callbacks: HeaderCallbacks? = null

    /**
     * Taken from the model title in setViewModel; it decides both whether the description is
     * visible and what text it shows.
     */
    private var headerText: String? = null

    private var barcode: String? = null

    private var details: ItemRPODetails? = null

    /**
     * Handed to the status view on every bind, so a change applies only after a rebind.
     */
    private var preventProgressAnimation: Boolean = false

    init {
        // With stable ids on, getItemId gives the header the fixed id 1.
        setHasStableIds(true)
    }

    private fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

    fun refreshHeader() {
        // A null payload requests a full rebind of the header, the same as refreshFirstItem.
        notifyItemChanged(0, null)
    }

    fun refreshFirstItem() {
        notifyItemChanged(0)
    }

    /**
     * Passing null clears the cached fields and the data, so getItemCount drops to 0 and the
     * header disappears.
     */
    fun setViewModel(vm: DetailedTrackedItemViewModel?) {
        details = vm?.rpoDetails
        barcode = vm?.barcode
        headerText = vm?.title
        super.data = vm
        notifyDataSetChanged()
    }

    fun setCallbacks(callbacks: HeaderCallbacks?) {
        this.callbacks = callbacks
    }

    fun setPreventProgressAnimation(prevent: Boolean) {
        this.preventProgressAnimation = prevent
    }

    /**
     * Called by TrackedItemDetailsFragment before each model; nothing here tells what the header
     * does with it, so it is not used yet.
     */
    fun setScreenVisible(visible: Boolean) {
    }

    /**
     * Because the count is only ever 0 or 1, position 0 is the only position that gets bound.
     */
    override fun getItemCount(): Int {
        return if (data != null) headerViewType else 0
    }

    override fun getItemId(position: Int): Long {
        return when {
            getItemViewType(position) == headerViewType -> 1L
            else -> 30000L
        }
    }

    /**
     * Any position other than 0 throws, which holds as long as getItemCount never exceeds 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isHeaderPosition(position) -> headerViewType
            else -> throw IllegalStateException()
        }
    }

    /**
     * This must pair with getLayoutRes, because the binding's bind function is applied to the view
     * inflated from that layout.
     */
    override fun getBindingInflater(viewType: Int): (View) -> ViewBinding {
        return when (viewType) {
            headerViewType -> ListItemTrackingDetailsHeaderBinding::bind
            else -> throw IllegalStateException("wrong view type: $viewType")
        }
    }

    @LayoutRes
    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            headerViewType -> R.layout.list_item_tracking_details_header
            else -> throw IllegalStateException("wrong view type")
        }
    }

    override fun bindItem(
        item: DetailedTrackedItemViewModel,
        position: Int,
        itemView: View,
        viewHolder: ViewHolder
    ) {
        val viewType = getItemViewType(position)
        when (viewType) {
            headerViewType -> {
                val binding = viewHolder.binding as ListItemTrackingDetailsHeaderBinding
                val isHeaderTextEmpty = headerText.isEmpty()
                val statusView = binding.statusView
                val statusVm = item.makingParcel?.deliveryStatusVm
                val status = statusVm?.state
                // Both the status view model and its state must be non-null; otherwise the status
                // view is hidden.
                if (statusVm != null && status != null) {
                    statusView.setPreventProgressAnimationBetweenStates(preventProgressAnimation)
                    statusView.setViewModel(statusVm)
                    statusView.makeVisible()
                    statusView.cancelDeliveryClickListener = View.OnClickListener {
                        // Sends the barcode of the item being bound, not the cached barcode field.
                        callbacks?.onCancelDeliveryRequested(item.barcode)
                    }
                    statusView.setOnProgressAnimationEndListener { callbacks?.onProgressAnimationEnded() }
                    statusView.setOnErrorHappenedListener { statusViewError ->
                        callbacks?.onStatusViewError(
                            statusViewError
                        )
                    }
                } else {
                    statusView.makeGone()
                }

                val tvEmptyHistory = binding.emptyHistoryView
                val vmSubtitle = data?.subtitle
                // The empty-history view is shown only when the subtitle is null or empty and the
                // item reports no information.
                UiUtils.setVisibleOrGone(tvEmptyHistory, (vmSubtitle.isNullOrEmpty()) && item.isNoInformation)

                val vmDescription = binding.descriptionHistoryView
                // A null isActive or isNonEms counts as false. For example, a non-empty title with
                // isActive null and isNonEms false makes the description visible.
                val isVisibleDescription = when {
                    isHeaderTextEmpty -> false
                    data?.isActive ?: false -> false
                    data?.isNonEms ?: false -> false
                    else -> true
                }
                UiUtils.setVisibleOrGone(vmDescription, isVisibleDescription)

                // When the title is empty the old text stays in place, but the view is already
                // gone at that point.
                when {
                    !isHeaderTextEmpty -> vmDescription.setText(headerText)
                }
            }
        }
    }

    companion object
}
