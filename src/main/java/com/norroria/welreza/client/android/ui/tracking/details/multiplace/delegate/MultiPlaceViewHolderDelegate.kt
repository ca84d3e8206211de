/*
 * Shows a multi-place tracked item row from a ShortTrackedItemViewModel, with a clickable row that
 * reports its barcode. The delegate claims ShortTrackedItemViewModel items and inflates the row.
 * Each holder stores the barcode in the root view's tag on bind and reads it back on click, so the
 * click path depends on bind having run. Binding sets a status icon whose drawable and tints
 * change when the view is activated, then fills the title, status, price and content-description
 * views from the model.
 */
package com.norroria.welreza.client.android.ui.tracking.details.multiplace.delegate

import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemTrackingItemBinding
import com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder.BaseTrackedItemHolder
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModel
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.extensions.getColor
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.setTextColorRes
import ru.welreza.android.utils.extensions.setTextOrHide
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

/**
 * onClick is nullable, so when it is null a row tap does nothing.
 */
class MultiPlaceViewHolderDelegate(
    private val onClick: ((barcode: String) -> Unit)?,
    private val stringProvider: StringProvider
) : ViewHolderDelegate<ShortTrackedItemViewModel, ListItemTrackingItemBinding> {

    /**
     * The layout resource id is also the adapter view type.
     */
    override val viewType = R.layout.list_item_tracking_item_with_info

    override val diffCallback = SingleDiffUtils<Any>()

    override fun isForItem(item: Any) = item is ShortTrackedItemViewModel

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ShortTrackedItemViewModel, ListItemTrackingItemBinding> {
        val binding = ListItemTrackingItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    private inner class ViewHolder(binding: ListItemTrackingItemBinding) :
        BaseViewHolder<ShortTrackedItemViewModel, ListItemTrackingItemBinding>(binding) {

        init {
            with(binding.root) {
                setOnClickListener { onItemClick(binding.root, it) }
            }
        }

        /**
         * The barcode comes from the root tag that bind sets, not from a field, so one listener
         * per holder serves every item it is rebound to.
         */
        private fun onItemClick(layout: ConstraintLayout, view: View) {
            onClick?.invoke(layout.tag as String)
        }

        /**
         * Builds a two-state icon: the done icon when the view is activated and the model's icon
         * otherwise. States are matched in the order added, and the empty state set matches
         * anything, so the activated entry must come first or it would never show.
         */
        private fun bindStatusIcon(model: ShortTrackedItemViewModel) {
            val stateDrawable = StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_activated),
                    ContextCompat.getDrawable(
                        binding.statusIconView.context,
                        R.drawable.ic24_action_done
                    )
                )

                addState(
                    intArrayOf(),
                    ContextCompat.getDrawable(
                        binding.statusIconView.context,
                        model.icon
                    )
                )
            }

            binding.statusIconView.setImageDrawable(stateDrawable)

            // The icon tint is replaced only when the model supplies iconTint; the color order
            // matches the state order, so the constant_cotton color is used when activated and the
            // model color otherwise.
            model.iconTint?.let { integer ->
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_activated),
                    intArrayOf()
                )
                val colors = intArrayOf(
                    binding.statusIconView.getColor(R.color.constant_cotton),
                    binding.statusIconView.getColor(integer),
                )
                val colorStateList = ColorStateList(states, colors)
                binding.statusIconView.imageTintList = colorStateList
            }
        
            bindStatusBackground(model)
        }

        /**
         * The background tint follows the same state order: common_xenon when activated, and the
         * model's backgroundIconTint otherwise.
         */
        private fun bindStatusBackground(model: ShortTrackedItemViewModel) {
            val colors = intArrayOf(
                binding.statusIconView.getColor(R.color.common_xenon),
                binding.statusIconView.getColor(model.backgroundIconTint),
            )
        
            val states = arrayOf(
                intArrayOf(android.R.attr.state_activated),
                intArrayOf()
            )
        
            val colorStateList = ColorStateList(states, colors)
            binding.statusIconView.backgroundTintList = colorStateList
        }


        override fun bind(model: ShortTrackedItemViewModel?) {
            with(binding) {
                // The tag is set before the null check, so a null model clears the barcode left by
                // the previous item on a recycled row.
                root.tag = model?.barcode

                model ?: return

                // The delete icon in this shared row layout is always hidden here.
                deleteIcon.visibility = View.GONE

                bindStatusIcon(model)

                titleView.setTextOrHide(model.titleText)
                secondaryTitleView.setTextOrHide(model.secondaryTitle)

                autoAddStatusView.visibility = if (model.showAutoAddMarker) View.VISIBLE else View.GONE

                statusMessageView.visibility =
                    if (model.statusDescription != null) View.VISIBLE else View.GONE
                val statusDescription = model.statusDescription
                // The last operation date wins over the creation date. For example, with
                // description "In transit" and a date formatted as D, the text becomes "In transit
                // · D"; with neither date, datePart is empty and the text is just "In transit".
                val date = model.lastOperationDate ?: model.createDate
                val datePart =
                    date?.let { " · ${BaseTrackedItemHolder.formatDate(groupStatusView.resources, date)}" }.orEmpty()
                statusMessageView.text = "$statusDescription$datePart"

                statusMessageView.setTextColorRes(model.statusDescriptionColorResId)

                // Only visibility depends on groupStatus here; the view's resources are also used
                // above for date formatting.
                groupStatusView.visibility = if (model.groupStatus != null) View.VISIBLE else View.GONE

                deliveryPriceView.visibility =
                    if (model.deliveryPrice != null) View.VISIBLE else View.GONE
                // The price is formatted with the currency string and then placed in the
                // delivery-from format string.
                deliveryPriceView.text = String.format(
                    stringProvider.getString(R.string.delivery_from_format),
                    model.deliveryPrice?.formatCurrency(stringProvider.getString(R.string.currency))
                )

                with(firstContentDescriptionView) {
                    setVisibleOrGone(model.hasContentDescription)
                    text = model.contentDescriptionText
                    setTextColorRes(model.contentDescriptionColorResId)
                }
                // Both content-description views use the same color resource,
                // contentDescriptionColorResId.
                with(secondaryContentDescriptionView) {
                    setVisibleOrGone(model.hasSecondaryContentDescription)
                    text = model.secondaryContentDescriptionText
                    setTextColorRes(model.contentDescriptionColorResId)
                }
            }
        }
    }
}
