/*
 * Renders a row for an archived tracked item: a banner with a header and optional body, and a
 * return-from-archive button with a progress state. The delegate inflates the binding and wraps it
 * in a private holder, which copies each Data value into the views and sends button clicks to the
 * constructor callback without item data.
 */
package com.norroria.welreza.client.android.ui.tracking.details.avchived

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemArchivedBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class ArchivedDelegate(
    private val onButtonClick: () -> Unit
) : SingleViewHolderDelegate<ArchivedDelegate.Data, ItemArchivedBinding>() {

    private inner class ViewHolder(binding: ItemArchivedBinding) :
        BaseViewHolder<Data, ItemArchivedBinding>(binding) {

        /**
         * Set once per holder, not in bind, so rebinding never stacks listeners.
         */
        init {
            binding.returnFromArchiveButton.setOnClickListener {
                onButtonClick.invoke()
            }
        }

        override fun bind(data: Data?) {
            val binding = binding
            // A null Data leaves the views as the previous bind left them.
            data ?: return
            binding.bannerView.setTextHeader(data.title)
            binding.bannerView.setTextBody1(data.bodyText)
            binding.returnFromArchiveButton.setProgress(data.isProgress)
        }
    }

    override val viewType = R.layout.item_archived

    override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
    ): BaseViewHolder<Data, ItemArchivedBinding> {
        val binding = ItemArchivedBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    data class Data(
        val isVisible: Boolean,
        val title: String?,
        val bodyText: String?,
        val isProgress: Boolean,
    )
}
