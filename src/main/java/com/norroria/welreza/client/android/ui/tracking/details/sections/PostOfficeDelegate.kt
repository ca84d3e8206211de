/*
 * Renders the post office section of a tracking details list as one adapter delegate, with its
 * layout resource id as the view type. The ViewHolder wires the booking button and the office row
 * to the two constructor callbacks once, when it is created. Each bind takes the office from the
 * last post office history entry. It then fills three parts in turn: the office row, the work time
 * and load block, and the booking button.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemPostOfficeBinding
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModel
import ru.welreza.android.utils.extensions.setTextColorRes
import ru.welreza.entities.po.booking.OpsBookingsEntity
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class PostOfficeDelegate(
    private val onOpsBookButtonClick: () -> Unit,
    private val onPostOfficeClick: () -> Unit
) : SingleViewHolderDelegate<PostOfficeDelegate.Data, ItemPostOfficeBinding>() {

    override val viewType: Int = R.layout.item_post_office

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<*, *> {
        return ViewHolder(ItemPostOfficeBinding.inflate(inflater, parent, false))
    }

    data class Data(
        val isVisible: Boolean,
        val isBlankGeneratorVisible: Boolean,
        val lastPostOfficeHistory: HistoryViewModel?,
        val showOfficeBookingButton: Boolean,
        val opsBookingsEntity: OpsBookingsEntity?
    )

    private inner class ViewHolder(binding: ItemPostOfficeBinding) :
        BaseViewHolder<Data, ItemPostOfficeBinding>(binding) {

        /**
         * Listeners are set once per holder rather than in bind, so they survive recycling; the
         * callbacks receive no item data.
         */
        init {
            binding.opsBookButton.setOnClickListener {
                onOpsBookButtonClick.invoke()
            }

            binding.postOffice.setOnClickListener {
                onPostOfficeClick.invoke()
            }
        }

        override fun bind(data: Data?) {
            // A null item leaves the views as they were last bound.
            data ?: return
            val history = data.lastPostOfficeHistory
            val postOffice = history?.postOffice

            bindPostOffice(data.lastPostOfficeHistory, postOffice)
            bindWorkTime(postOffice)
            bindOpsBookButton(data, postOffice)
        }

        private fun bindOpsBookButton(data: Data, postOffice: PostOfficeViewModel?) {
            if (data.showOfficeBookingButton) {
                // Only the first booking is checked, and its postal code is compared with the
                // office name: code 101000 against an office named 101000 gives the already-booked
                // text.
                val postalCode = data.opsBookingsEntity?.bookings?.firstOrNull()?.postalCode
                // The existing booking belongs to this office
                if (postalCode != null && postOffice?.name == postalCode) {
                    binding.opsBookButton.setText(itemView.context.getString(R.string.ops_already_booked_to_this_department))
                } else {
                    binding.opsBookButton.setText(itemView.context.getString(R.string.ops_book_to_this_department))
                }
            }
            // Visibility is set even when the text is not, so a hidden button keeps the text from
            // an earlier bind.
            binding.opsBookButton.isVisible = data.showOfficeBookingButton
        }

        private fun bindPostOffice(model: HistoryViewModel?, postOffice: PostOfficeViewModel?) {
            // The row shows only when the history entry has a caption; with no office the subtitle
            // is set to null.
            binding.postOffice.isVisible = model?.caption != null
            binding.postOffice.setTitle(model?.caption)
            binding.postOffice.setSubtitle(
                postOffice?.name?.let { itemView.context.getString(R.string.ops_booking_postal, it) }
            )
        }

        private fun bindWorkTime(postOffice: PostOfficeViewModel?) {
            binding.workTime.text = postOffice?.title
            // An empty title is still assigned as text but hides the view.
            binding.workTime.isVisible = postOffice?.title?.isNotEmpty() == true

            // A present load level supplies the description, color and end drawable; otherwise the
            // label is hidden, so a recycled holder shows no stale level.
            postOffice?.currentLoading?.let {
                binding.tvCurrentLoading.isVisible = true
                binding.tvCurrentLoading.text = itemView.context.getString(it.descriptionStringRes)
                binding.tvCurrentLoading.setTextColorRes(it.colorRes)
                binding.tvCurrentLoading.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, it.indicatorDrawableRes, 0
                )
            } ?: run {
                binding.tvCurrentLoading.isVisible = false
            }

            // The block collapses only when both title and load level are null, which includes
            // having no office at all.
            binding.workTimeLayout.visibility =
                if (postOffice?.title == null && postOffice?.currentLoading == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }
}
