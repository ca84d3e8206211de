/*
 * Supplies the list row that shows or hides a progress bar at the end of a paged list. Unlike the
 * single-item delegates, it implements ViewHolderDelegate directly, so it declares its own diff
 * callback and item matcher. The adapter picks it for any ProgressBarData item, and bind maps that
 * item's isLoading flag to the progress bar's visibility.
 */
package ru.welreza.core.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import ru.welreza.core.ui.R
import ru.welreza.core.ui.databinding.ItemPaginationProgressBarBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class PaginationProgressBarViewHolderDelegate : ViewHolderDelegate<PaginationProgressBarViewHolderDelegate.ProgressBarData, ItemPaginationProgressBarBinding> {

    @get:LayoutRes
    override val viewType = R.layout.item_pagination_progress_bar

    override val diffCallback = SingleDiffUtils<ProgressBarData>()

    /**
     * Matches by type only, so every ProgressBarData item goes to this delegate whatever its
     * isLoading value.
     */
    override fun isForItem(item: Any) = item is ProgressBarData

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<*, *> {
        val binding = ItemPaginationProgressBarBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    private inner class ViewHolder(binding: ItemPaginationProgressBarBinding) :
        BaseViewHolder<ProgressBarData, ItemPaginationProgressBarBinding>(binding) {

            override fun bind(data: ProgressBarData?) {
            // With null data the visibility is left as it was, so a recycled holder keeps whatever
            // state its last bind set.
            if (data != null) {
                // The androidx isVisible setter uses GONE for false, so a finished load collapses
                // the bar instead of leaving an empty gap.
                binding.progressBar.isVisible = data.isLoading
            }
        }
    }

    /**
     * As a data class, two instances with the same isLoading are equal, which is what the diff
     * callback's equality checks see.
     */
    data class ProgressBarData(
        val isLoading: Boolean
    )
}
