/*
 * Provides an adapter item for the Pochta Global section. It inflates a fixed layout and passes
 * any tap on its root view, together with the tapped view, to the callback given to the delegate.
 */
package com.norroria.welreza.client.android.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemPochtaGlobalSectionBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class PochtaGlobalDelegate(
    private val onClickListener: (View) -> Unit
) : SingleViewHolderDelegate<Any, ItemPochtaGlobalSectionBinding>() {

    override val viewType: Int
        @LayoutRes
        get() = R.layout.item_pochta_global_section

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Any, ItemPochtaGlobalSectionBinding> {
        val binding = ItemPochtaGlobalSectionBinding.inflate(inflater, parent, false)
        // The listener is handed to the holder explicitly, and the holder sets it on the root view
        // once in init.
        return ViewHolder(binding, onClickListener)
    }

    private inner class ViewHolder(
        binding: ItemPochtaGlobalSectionBinding,
        onClickListener: (View) -> Unit
    ) : BaseViewHolder<Any, ItemPochtaGlobalSectionBinding>(binding) {

        init {
            binding.root.setOnClickListener {
                onClickListener(it)
            }
        }

        /**
         * Binding does nothing with the item, so the row always shows only the content of its
         * inflated layout.
         */
        override fun bind(data: Any?) {
        }
    }
}
