/*
 * Renders the power-of-attorney list item. The delegate inflates the layout and creates a view
 * holder. That holder's init wires the two rows to the constructor callbacks, and its bind shows
 * the trusted-persons row only when the power of attorney is active and at least one name exists.
 */
package com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemPowerOfAttorneyBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class PowerOfAttorneyDelegate(
    private val onTrustedPersonClick: () -> Unit,
    private val onGiveOfAnotherClick: () -> Unit,
) : SingleViewHolderDelegate<PowerOfAttorneyDelegate.Data, ListItemPowerOfAttorneyBinding>() {

    /**
     * The layout resource id doubles as the adapter view type, so this delegate's items are
     * matched by that id.
     */
    override val viewType: Int
        get() = R.layout.list_item_power_of_attorney

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<Data, ListItemPowerOfAttorneyBinding> {
        return ViewHolder(ListItemPowerOfAttorneyBinding.inflate(inflater, parent, false))
    }

    /**
     * Both the Data itself and its data may be null, and bind then changes nothing.
     */
    data class Data(val isVisible: Boolean, val data: PowerOfAttorneyData?)

    data class PowerOfAttorneyData(val isPepActive: Boolean, val isPowerOfAttorneyActive: Boolean, val trustedPersons: List<String>?)

    private inner class ViewHolder(binding: ListItemPowerOfAttorneyBinding) : BaseViewHolder<Data, ListItemPowerOfAttorneyBinding>(binding) {

        init {
            binding.trustedPersons.setOnClickListener { onTrustedPersonClick.invoke() }
            binding.giveOfAnother.setOnClickListener { onGiveOfAnotherClick.invoke() }
        }

        override fun bind(data: Data?) {
            // With no inner data nothing is touched, so the row keeps whatever visibility and
            // subtitle its previous bind set.
            data?.data?.let {
                binding.trustedPersons.isVisible = it.isPowerOfAttorneyActive && !it.trustedPersons.isNullOrEmpty()
                if (it.isPowerOfAttorneyActive && !it.trustedPersons.isNullOrEmpty()) {
                    // Names are listed one per line: for example, ["A", "B"] gives the subtitle
                    // "A\nB". The subtitle is set only when the row is shown.
                    binding.trustedPersons.setSubtitle(it.trustedPersons.joinToString(separator = "\n"))
                }
            }
        }
    }
}
