/*
 * Supplies the adapter delegate for the rating banner row. It inflates ItemRatingBinding into a
 * private view holder whose banner main button forwards taps to the callback given to the
 * delegate.
 */
package com.norroria.welreza.client.android.ui.tracking.details.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemRatingBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class RatingDelegate(private val onRatingBarClick: () -> Unit) :
    SingleViewHolderDelegate<RatingDelegate.Data, ItemRatingBinding>() {

    /**
     * The layout resource id doubles as the view type, which keeps it distinct from delegates that
     * use other layouts.
     */
    override val viewType: Int = R.layout.item_rating

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemRatingBinding> {
        return ViewHolder(ItemRatingBinding.inflate(inflater, parent, false))
    }

    data class Data(val isVisible: Boolean)

    private inner class ViewHolder(binding: ItemRatingBinding) :
        BaseViewHolder<Data, ItemRatingBinding>(binding) {

        /**
         * The listener is set once per holder rather than in bind, so rebinding a recycled holder
         * does not add listeners; the inner class reaches the delegate's callback.
         */
        init {
            binding.ratingBanner.setButtonMainClickListener {
                onRatingBarClick.invoke()
            }
        }

        /**
         * Nothing here reads Data, so the row's content comes only from the layout and the
         * listener set in init.
         */
        override fun bind(data: Data?) {
        }
    }
}
