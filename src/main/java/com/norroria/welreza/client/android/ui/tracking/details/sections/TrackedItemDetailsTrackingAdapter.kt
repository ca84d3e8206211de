/*
 * Shows a tracked item's history as a RecyclerView list: a deadline or future row for a type-one
 * entry, then history rows, collapsed to first event, expand row and last event when there are
 * many type-three entries. setViewModel wraps the model's history in HistoryViewModels, and every
 * count, view type and binding reads from that wrapper. The isPaymentAvailable flag on the
 * attached TrackedItemDetailsView serves as the expanded state; the expand row's click toggles it.
 * solidLinePending is raised when a deadline or future row's layout is resolved and consumed by
 * the history row at data index 1. setViewModel must run before the list is laid out, because the
 * helpers dereference historyViewModels with !!.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.app.Activity
import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.ListViewHolder
import com.norroria.welreza.client.android.base.view.ObjectAdapter
import com.norroria.welreza.client.android.databinding.ListItemDeadlineBinding
import com.norroria.welreza.client.android.databinding.ListItemExpandHistoryBinding
import com.norroria.welreza.client.android.databinding.ListItemHistoryBinding
import com.norroria.welreza.client.android.databinding.LayoutRequestDeliveryFormedBinding
import com.norroria.welreza.client.android.databinding.ListItemFutureHistoryBinding
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsView
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModels
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.utils.extensions.isEmpty
import ru.welreza.android.utils.extensions.setImageResourceWithTint
import ru.welreza.android.utils.extensions.setPaddings
import ru.welreza.android.utils.extensions.setVisibleOrGone

/**
 * Adapter for displaying tracking history.
 */
class TrackedItemDetailsTrackingAdapter(activity: Activity) : ObjectAdapter<DetailedTrackedItemViewModel>() {

    lateinit var remoteConfigPreferences: RemoteConfigPreferences

    /**
     * Called only from deadline-row clicks; while null, those clicks do nothing.
     */
    private var historyCallback: HistoryCallback? = null
    /**
     * Supplies detailedItem and the expanded flag. While null, countItems shows the full list and
     * getItemViewType makes every non-type-one, non-type-two row a plain history row.
     */
    private var detailsView: TrackedItemDetailsView? = null
    /**
     * Null until the first setViewModel call.
     */
    private var historyViewModels: HistoryViewModels? = null

    private var solidLinePending = false
    /**
     * Shared by every expand row. It flips the flag, then announces historyCount() - 2 rows
     * inserted after the leading rows. For example, getLeadingCount() = 1 and historyCount() = 5
     * announce three rows inserted at position 2.
     */
    private val expandClickListener = View.OnClickListener {
        detailsView?.apply {
            setPaymentAvailable(!isPaymentAvailable())
            notifyItemRangeInserted(getLeadingCount() + 1, historyCount() - 2)
        }

    }

    /**
     * Separate bases keep deadline and future ids (from 10000) apart from history and expand ids
     * (from 20000), as long as fewer than 10000 deadline ids are issued.
     */
    private var deadlineStableIdCounter = 10000
    private var historyStableIdCounter = 20000

    /**
     * Maps adapter position to its id. SparseIntArray.get returns 0 for a missing key, and no
     * counter issues 0, so 0 means "not yet assigned".
     */
    private val stableIds = SparseIntArray()

    private val resources = activity.resources
    private val theme = activity.theme

    init {
        // Makes RecyclerView identify rows through getItemId.
        setHasStableIds(true)
    }

    private fun getLeadingCount() = historyViewModels!!.getTypeTwoIndex()

    /**
     * Is 1 when the history has any type-one entry, otherwise 0. The collapsed layout shifts by
     * this amount.
     */
    private fun getDeadlineOffset() = if (historyViewModels!!.getTypeOneCount() > 0) 1 else 0

    private fun historyCount() = historyViewModels!!.getTypeThreeCount()

    fun refreshDeadlineItem() {
        // A null payload asks for a full rebind of that position: position 1 when a type-one entry
        // exists, otherwise position 0.
        notifyItemChanged(getDeadlineOffset(), null)
    }

    private fun resetStableIds() {
        deadlineStableIdCounter = 10000
        historyStableIdCounter = 20000
        stableIds.clear()
    }

    fun setViewModel(model: DetailedTrackedItemViewModel?) {
        historyViewModels = HistoryViewModels(model?.history)
        // Ids are keyed by position, so ids from the previous model are cleared before the new
        // data is announced.
        resetStableIds()
        super.data = model
        notifyDataSetChanged()
    }

    fun setDetailsView(view: TrackedItemDetailsView?) {
        detailsView = view
    }

    fun setHistoryCallback(callback: HistoryCallback?) {
        this.historyCallback = callback
    }


    // calculate index of list to display
    private fun toHistoryIndex(adapterIndex: Int): Int {
        // Adapter positions map one-to-one onto history indices.
        return adapterIndex
    }

    private fun countItems(): Int {
        return when {
            // Collapsed only when all four conditions hold. With a type-one entry that gives 4
            // rows; without one, 3 rows.
            detailsView?.detailedItem != null && (historyViewModels?.size ?: 0) > 1 && detailsView?.isPaymentAvailable() != true && historyViewModels?.hasManyTypeThree() == true ->
                getDeadlineOffset() + 3 // collapsed: optional deadline + first event + expand row + last event
            // Expanded, or too short to collapse: one row per history entry.
            historyViewModels != null -> historyViewModels?.size!!
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        // A null model gives an empty list even though setViewModel still built a wrapper.
        return if (data != null) {
            countItems()
        } else {
            0
        }
    }

    /**
     * Ids are assigned lazily on first request and stay tied to the position until resetStableIds
     * runs, even if that position's view type changes. The first deadline row asked for gets
     * 10000; the first history row gets 20000.
     */
    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            ListItemDeadlineBinding_ViewType,
            ListItemFutureHistoryBinding_ViewType -> {
                if (stableIds.get(position) == 0) {
                    stableIds.put(position, deadlineStableIdCounter++)
                }
                stableIds.get(position).toLong()
            }
            ListItemHistoryBinding_ViewType,
            ListItemExpandHistoryBinding_ViewType -> {
                if (stableIds.get(position) == 0) {
                    stableIds.put(position, historyStableIdCounter++)
                }
                stableIds.get(position).toLong()
            }
            else -> 30000
        }
    }

    override fun getItemViewType(position: Int): Int {
        val historyIndex = toHistoryIndex(position)
        val historyViewModel = historyViewModels?.get(historyIndex)
        // A type-one entry becomes a future row when its date is empty, otherwise a deadline row.
        val isDeadline = historyViewModel?.isTypeOne() ?: false
        val isTypeTwo = historyViewModel?.isTypeTwo() ?: false

        return when {
            isDeadline     ->
                if (historyViewModel?.date.isEmpty()) {
                    ListItemFutureHistoryBinding_ViewType
                } else {
                    ListItemDeadlineBinding_ViewType
                }
            isTypeTwo      -> ListItemHistoryBinding_ViewType
            // Without a details view, or when expanded, nothing becomes an expand row.
            detailsView == null || detailsView!!.isPaymentAvailable() -> ListItemHistoryBinding_ViewType
            // While collapsed, the expand row sits right after the first event: position 2 with a
            // type-one entry, position 1 without one.
            historyViewModels!!.hasManyTypeThree() && historyIndex == getDeadlineOffset() + 1 -> ListItemExpandHistoryBinding_ViewType
            else           -> ListItemHistoryBinding_ViewType
        }
    }

    override fun getBindingInflater(viewType: Int): (View) -> ViewBinding {
        return when (viewType) {
            ListItemDeadlineBinding_ViewType -> {
                // the next history row gets a dotted line above it
                solidLinePending = true
                ListItemDeadlineBinding::bind
            }
            ListItemFutureHistoryBinding_ViewType -> {
                solidLinePending = true
                ListItemFutureHistoryBinding::bind
            }
            LayoutRequestDeliveryFormedBinding_ViewType -> LayoutRequestDeliveryFormedBinding::bind
            ListItemExpandHistoryBinding_ViewType -> ListItemExpandHistoryBinding::bind
            ListItemHistoryBinding_ViewType -> ListItemHistoryBinding::bind
            else -> throw IllegalStateException("wrong view type: $viewType")
        }
    }

    /**
     * Raises solidLinePending here as well as in getBindingInflater, so the flag is set whichever
     * of the two the base adapter consults.
     */
    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            ListItemDeadlineBinding_ViewType         -> {
                // the next history row gets a dotted line above it
                solidLinePending = true
                R.layout.list_item_deadline
            }
            ListItemFutureHistoryBinding_ViewType    -> {
                solidLinePending = true
                R.layout.list_item_future_history
            }
            ListItemExpandHistoryBinding_ViewType    -> R.layout.list_item_expand_history
            ListItemHistoryBinding_ViewType          -> R.layout.list_item_history
            LayoutRequestDeliveryFormedBinding_ViewType       -> R.layout.layout_request_delivery_formed
            else                                     -> throw IllegalStateException("wrong view type")
        }
    }

    /**
     * Listeners are attached once per holder, so recycled holders keep them. Future rows get no
     * click listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<DetailedTrackedItemViewModel> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        val itemView = viewHolder.itemView

        when (viewType) {
            ListItemDeadlineBinding_ViewType         -> {
                itemView.setOnClickListener(::onDeadlineItemClick)
            }
            ListItemExpandHistoryBinding_ViewType    -> {
                val expandBinding = viewHolder.binding as ListItemExpandHistoryBinding
                expandBinding.showFullHistory.setOnClickListener(expandClickListener)
            }
        }
        return viewHolder
    }

    override fun bindItem(item: DetailedTrackedItemViewModel, position: Int, itemView: View, viewHolder: ViewHolder) {
        when (getItemViewType(position)) {
            ListItemHistoryBinding_ViewType        -> {
                val binding = viewHolder.binding as ListItemHistoryBinding
                var dataIndex = toHistoryIndex(position)
                // In collapsed mode, any history row past the first event is the last event. For
                // example, with offset 1 and 7 entries, position 3 binds entry 6.
                if (detailsView != null && !detailsView!!.isPaymentAvailable() && historyViewModels!!.hasManyTypeThree() && toHistoryIndex(position) > getDeadlineOffset()) {
                    dataIndex = historyViewModels!!.size - 1
                }
                val viewModel = historyViewModels!!.get(dataIndex)

                // The note is shown when there is no description.
                binding.operationStatus.text = viewModel.description ?: viewModel.note
                binding.operationInfo.text = viewModel.dateLocation

                // Connector lines are hidden below the last entry and above the first.
                binding.lineDown.setVisibleOrGone(dataIndex != historyViewModels!!.lastIndex)
                binding.lineUp.setVisibleOrGone(dataIndex != 0)

                // Takes effect only if a deadline or future row's layout was resolved before this
                // row is bound; the flag is then cleared so only one row is affected.
                if (dataIndex == 1 && solidLinePending) {
                    binding.lineUp.setSolidLine(false)
                    solidLinePending = false
                }

                // registered items show a barcode icon
                if (data?.statusGroup == "REGISTERED") {
                    binding.emptyHistoryCircle.setImageResourceWithTint(R.drawable.ic24_commerce_barcode_scanline, R.color.grayscale_carbon)
                } else {
                    binding.emptyHistoryCircle.setImageResourceWithTint(R.drawable.ic24_action_done, R.color.grayscale_stone)
                }

                // Only the last entry gets the extra 16dp bottom padding.
                if (dataIndex == historyViewModels!!.lastIndex) {
                    binding.operationInfo.setPaddings(bottom = resources.getDimensionPixelSize(R.dimen.spacebar_16dp))
                }
            }
            // Has nothing to bind; its click is wired in onCreateViewHolder.
            ListItemExpandHistoryBinding_ViewType  -> {
            }
            LayoutRequestDeliveryFormedBinding_ViewType -> {
            }
            // Future rows fall through this when with no binding.
            ListItemDeadlineBinding_ViewType       -> {
                val binding = viewHolder.binding as ListItemDeadlineBinding
                val deadline = historyViewModels!!.get(toHistoryIndex(position))
                binding.deadline.text = deadline.dateLocation
            }
        }
    }

    /**
     * Has the View.OnClickListener shape so it can be passed as a function reference; the view
     * itself is ignored.
     */
    private fun onDeadlineItemClick(view: View) {
        historyCallback?.onHistoryItemClick()
    }

    interface HistoryCallback {
        fun onHistoryItemClick()
    }

    companion object {
        /**
         * The ids must stay distinct, since getItemViewType, getLayoutRes and getBindingInflater
         * all switch on them.
         */
        private const val ListItemDeadlineBinding_ViewType = 5
        private const val ListItemFutureHistoryBinding_ViewType = 6
        private const val ListItemExpandHistoryBinding_ViewType = 7
        private const val ListItemHistoryBinding_ViewType = 8
        private const val LayoutRequestDeliveryFormedBinding_ViewType = 9
    }
}
