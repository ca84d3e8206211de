/*
 * Inflates a fixed address row whose only behaviour is a button that forwards to onButtonClick.
 * The row carries no data, which is why its item type is Any and binding does nothing.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemBonusProgramAddressBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

internal class BonusProgramAddressViewHolderDelegate(
    private val onButtonClick: () -> Unit,
) : SingleViewHolderDelegate<Any, ListItemBonusProgramAddressBinding>() {

    override val viewType = R.layout.list_item_bonus_program_address

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Any, ListItemBonusProgramAddressBinding> =
        ListItemBonusProgramAddressBinding.inflate(inflater, parent, false)
            .let { ViewHolder(it) }

    private inner class ViewHolder(
        binding: ListItemBonusProgramAddressBinding
    ) : BaseViewHolder<Any, ListItemBonusProgramAddressBinding>(binding) {

        init {
            // The listener is attached once per view holder, so rebinding never adds another.
            binding.button.setOnClickListener { handleButtonClick(it) }
        }

        private fun handleButtonClick(view: View) = onButtonClick()

        /**
         * Nothing on this row depends on the item, so any value, null included, is ignored.
         */
        override fun bind(data: Any?) = Unit
    }
}
