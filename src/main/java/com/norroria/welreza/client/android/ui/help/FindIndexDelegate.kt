/*
 * Adapter delegate for a single data-less section that inflates find_index_section and forwards
 * every click on the section's root to the supplied listener.
 */
package com.norroria.welreza.client.android.ui.help

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FindIndexSectionBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class FindIndexDelegate(
    private val clickListener: () -> Unit
) : SingleViewHolderDelegate<Unit, FindIndexSectionBinding>() {

    /**
     * Uses the layout resource id as the view type.
     */
    override val viewType: Int = R.layout.find_index_section

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Unit, FindIndexSectionBinding> {

        return ViewHolder(FindIndexSectionBinding.inflate(inflater, parent, false))
    }

    private inner class ViewHolder(
        binding: FindIndexSectionBinding
    ) : BaseViewHolder<Unit, FindIndexSectionBinding>(binding) {

        init {
            // Clips the section's drawing to its background outline.
            binding.root.clipToOutline = true
            binding.root.setOnClickListener { clickListener() }
        }

        /**
         * The item is always Unit, so there is nothing to bind.
         */
        override fun bind(item: Unit?) = Unit
    }
}
