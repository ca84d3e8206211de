/*
 * Shows delivered tracked items in a RecyclerView, each row with a date, a status, an optional
 * type name and a rating bar. Row clicks, details-button clicks and user rating changes go through
 * an internal listener to whatever listener setListener installed. The adapter also remembers
 * which tracking numbers it has bound unrated. When such a row is later bound as rated, it posts
 * one thank-you message chosen by connectivity.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery

import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.ListAdapter
import com.norroria.welreza.client.android.base.view.ListViewHolder
import com.norroria.welreza.client.android.databinding.LayoutDeliveredTrackedItemBinding
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.DeliveredTrackedItemViewModel
import ru.welreza.android.domain.helper.ConnectivityHelper
import ru.welreza.android.utils.extensions.setVisibleOrGone

@PerActivity
class DeliveredTrackedItemAdapter(
    private val connectivityHelper: ConnectivityHelper
) : ListAdapter<DeliveredTrackedItemViewModel>() {

    /**
     * Stays null until setListener is called.
     */
    private var listener: DeliveredTrackedItemAdapterListener? = null

    /**
     * Tracking numbers of items that were bound unrated and have not yet posted a thank-you message.
     */
    private val pendingFeedback = HashSet<String>()

    /**
     * Forwards every event to the external listener if one is set. Events raised before
     * setListener are dropped without error.
     */
    private val internalListener = object : DeliveredTrackedItemAdapterListener {

        override fun onBarcodeClick(barcode: String) {
            listener?.onBarcodeClick(barcode)
        }

        override fun showMessage(messageRes: Int) {
            listener?.showMessage(messageRes)
        }

        override fun onFeedbackClick(trackedItem: DeliveredTrackedItemViewModel, view: View?) {
            listener?.onFeedbackClick(trackedItem, view)
        }

        override fun onRatingChanged(trackedItem: DeliveredTrackedItemViewModel, rating: Int, view: View?) {
            listener?.onRatingChanged(trackedItem, rating, view)
        }
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.layout_delivered_tracked_item
    }

    override fun getBindingInflater(viewType: Int): ((View) -> ViewBinding)? {
        return LayoutDeliveredTrackedItemBinding::bind
    }

    /**
     * A null comparator leaves the items in the order they were supplied.
     */
    override val comparator: Comparator<DeliveredTrackedItemViewModel>? = null

    override fun onBindItem(
        item: DeliveredTrackedItemViewModel,
        position: Int,
        viewBinding: ViewBinding
    ) {
        // Reads the row model from itemsCopy at the bound position. The binding cast holds because
        // getBindingInflater always binds the delivered-item layout.
        val trackedItem = itemsCopy[position] as DeliveredTrackedItemViewModel
        val binding = viewBinding as LayoutDeliveredTrackedItemBinding
        with(binding) {
            title.setText(trackedItem.dateText)
            deliveryPeriod.setText(trackedItem.statusText)
            rating.contentDescription = root.resources.getString(R.string.ti_evaluation_rating)
            if (trackedItem.typeName == null) {
                titleSecondary.setVisibleOrGone(false)
            } else {
                titleSecondary.setText(trackedItem.typeName)
                titleSecondary.setVisibleOrGone(true)
            }
            // A rated item hides its rating content. It posts a thank-you message once, the first
            // time it is bound rated after being bound unrated. The message
            // depends on whether a connection is available at bind time.
            if (trackedItem.isRated) {
                // remove returns true only if the number was present, so the message fires at most
                // once per unrated-to-rated change. For example, bound unrated, then rated, then
                // rated again gives exactly one message. An item first bound already rated gives
                // none.
                if (pendingFeedback.remove(trackedItem.trackingNumber)) {
                    if (connectivityHelper.isConnected()) {
                        internalListener.showMessage(R.string.thank_you_feedback_has_been_sent)
                    } else {
                        internalListener.showMessage(R.string.thank_you_feedback_will_be_sent)
                    }
                }
                content.setVisibleOrGone(false)
            } else {
                // Rebinding an unrated row adds the same number again, and the set keeps just one
                // copy.
                pendingFeedback.add(trackedItem.trackingNumber)
                content.setVisibleOrGone(true)
            }

            // Reset the rating bar
            rating.rating = 0f
        }
    }

    /**
     * Listeners are attached once per view holder, not on every bind. Each one looks up the
     * current model through adapterPosition, so recycled holders report the item they show now.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<DeliveredTrackedItemViewModel> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        val binding = viewHolder.binding as LayoutDeliveredTrackedItemBinding
        with(binding) {
            // The fromUser check ignores the programmatic reset to zero done in onBindItem. Only a
            // user's change reaches onRatingChanged, with the float rating truncated to an Int,
            // and the bar is passed as the view.
            rating.setOnRatingBarChangeListener { bar: RatingBar, rating: Float, fromUser: Boolean ->
                if (fromUser && isValidPosition(viewHolder.adapterPosition)) {
                    internalListener.onRatingChanged(
                        itemsCopy[viewHolder.adapterPosition] as DeliveredTrackedItemViewModel,
                        rating.toInt(), bar
                    )
                }
            }
            // isValidPosition guards against clicks that arrive while the holder has no usable
            // adapter position, for example during removal.
            detailsBtn.setOnClickListener {
                if (isValidPosition(viewHolder.adapterPosition)) {
                    val barcode = (itemsCopy[viewHolder.adapterPosition] as DeliveredTrackedItemViewModel)
                        .trackingNumber
                    internalListener.onBarcodeClick(barcode)
                }
            }
            // A tap on the whole row reports a feedback click and passes the rating bar, not the
            // row, as the view.
            rootOf.setOnClickListener {
                if (isValidPosition(viewHolder.adapterPosition)) {
                    internalListener.onFeedbackClick(
                        itemsCopy[viewHolder.adapterPosition] as DeliveredTrackedItemViewModel,
                        rating
                    )
                }
            }
        }

        return viewHolder
    }

    /**
     * Replaces any earlier listener; only one external listener is kept.
     */
    fun setListener(listener: DeliveredTrackedItemAdapterListener) {
        this.listener = listener
    }

    interface DeliveredTrackedItemAdapterListener {
        fun onBarcodeClick(barcode: String)

        fun showMessage(@StringRes messageRes: Int)

        fun onFeedbackClick(trackedItem: DeliveredTrackedItemViewModel, view: View?)

        fun onRatingChanged(trackedItem: DeliveredTrackedItemViewModel, rating: Int, view: View?)
    }


    /**
     * RecyclerView only allows setHasStableIds before observers are registered, so it is set here,
     * before the adapter can be attached.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * The ID is the tracking number's hash widened to Long. A row therefore keeps the same ID
     * across list updates as long as its tracking number stays the same.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).trackingNumber.hashCode().toLong()
    }
}
