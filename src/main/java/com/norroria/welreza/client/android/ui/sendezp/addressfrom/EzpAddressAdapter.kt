/*
 * Shows the user's EZP addresses as a list. Tapping an address reports it through itemSelect, and
 * tapping the settings link calls editSettingsSelect. The owning screen supplies data through
 * updateItems, and each holder keeps the address it last bound so the shared click handler can
 * report it. Only the last row also shows a hint and the settings link.
 */
package com.norroria.welreza.client.android.ui.sendezp.addressfrom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemEzpAddressBinding
import ru.welreza.android.domain.model.ud.AddressInfo
import ru.welreza.android.utils.extensions.setVisibleOrGone

class EzpAddressAdapter(
    private val itemSelect: (AddressInfo) -> Unit,
    private val editSettingsSelect: () -> Unit
) : RecyclerView.Adapter<EzpAddressAdapter.AddressViewHolder>() {

    /**
     * Only this adapter owns this list, and updateItems replaces its whole contents.
     */
    private val items = mutableListOf<AddressInfo>()
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_ezp_address, parent, false)
        return AddressViewHolder(view)
    }

    fun updateItems(newData: List<AddressInfo>) {
        items.clear()
        items += newData
        // An empty placeholder keeps the hint and the settings link visible
        if (items.isEmpty()) {
            items += AddressInfo("", "", 0)
        }
        notifyDataSetChanged()
    }

    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val binding: ListItemEzpAddressBinding = ListItemEzpAddressBinding.bind(itemView)

        /**
         * Set in bind before the row is shown, so a click always reads a bound address.
         */
        lateinit var item: AddressInfo


        init {
            binding.suggestionItem.setOnClickListener(this)
            binding.settingsLink.setOnClickListener(this)
        }

        fun bind(address: AddressInfo) {
            item = address

            // With three addresses, only position 2 equals itemCount - 1. With the empty
            // placeholder, the single row at 0 is last, so it shows just the hint and link while
            // the blank suggestion stays hidden.
            val isLastItem = itemCount - 1 == adapterPosition

            with(binding) {
                suggestionItem.setVisibleOrGone(address.addressValue.isNotEmpty())
                suggestionItem.text = address.addressValue

                hint.visibility = if (isLastItem) View.VISIBLE else View.GONE
                settingsLink.visibility = if (isLastItem) View.VISIBLE else View.GONE
            }
        }

        /**
         * One listener serves both views, and the view id decides which callback fires.
         */
        override fun onClick(view: View?) {
            when(view?.id) {
                binding.suggestionItem.id -> {
                    itemSelect(item)
                }
                binding.settingsLink.id -> {
                    editSettingsSelect()
                }
            }
        }
    }
}
