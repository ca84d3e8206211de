/*
 * Shows a download button as a list item, sends its clicks to the owner's callback and reflects a
 * loading flag on that button. Each bind pushes the current loading state into the button's
 * progress consumer.
 */
package com.norroria.welreza.client.android.ui.tracking.details.euv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemEuvBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class EuvDelegate(
    private val onDownloadClick: () -> Unit
) : SingleViewHolderDelegate<EuvDelegate.Data, ItemEuvBinding>() {

    override val viewType: Int = R.layout.item_euv

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemEuvBinding> {
        // Inflated without attaching, because the list attaches the row view itself.
        return ViewHolder(ItemEuvBinding.inflate(inflater, parent, false))
    }

    private inner class ViewHolder(
        binding: ItemEuvBinding
    ) : BaseViewHolder<Data, ItemEuvBinding>(binding) {

        init {
            // Set once per holder, so clicks reach the callback whichever item is currently bound.
            binding.button.setOnClickListener(::onDownloadClicked)
        }

        private fun onDownloadClicked(view: View) {
            onDownloadClick()
        }

        override fun bind(data: Data?) {
            data ?: return
            // Runs on every bind, so the button follows each loading change; a null item leaves
            // the previous state in place.
            binding.button.progressConsumer().accept(data.isLoading)
        }
    }

    data class Data(
        val isVisible: Boolean,
        val isLoading: Boolean
    )
}
