/*
 * Adapter delegate for a row with a fixed layout: createViewHolder inflates the binding without
 * attaching it to the parent, and each holder wires its root view to the callback given to the
 * delegate.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemAboutBonusProgramBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

/**
 * Row with no data of its own: a tap on it opens the description of the bonus program.
 */
class AboutBonusProgramViewHolderDelegate(
    private val onAboutClick: () -> Unit,
) : SingleViewHolderDelegate<Any, ListItemAboutBonusProgramBinding>() {

    /**
     * The layout resource id serves as this delegate's view type.
     */
    override val viewType = R.layout.list_item_about_bonus_program

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Any, ListItemAboutBonusProgramBinding> =
        ViewHolder(ListItemAboutBonusProgramBinding.inflate(inflater, parent, false))

    private inner class ViewHolder(
        binding: ListItemAboutBonusProgramBinding
    ) : BaseViewHolder<Any, ListItemAboutBonusProgramBinding>(binding) {

        init {
            // Set once when the holder is created, not in bind, so a recycled holder keeps the
            // same listener.
            binding.root.setOnClickListener { onAboutClick() }
        }

        // There is no data to show, so any item, null included, is ignored.
        override fun bind(item: Any?) = Unit
    }
}
