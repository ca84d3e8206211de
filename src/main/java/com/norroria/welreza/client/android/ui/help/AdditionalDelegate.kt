/*
 * Supplies a list adapter delegate for a fixed section with three tappable cells that carry no
 * item data. createViewHolder inflates the section layout and wraps it in the inner ViewHolder,
 * whose init wires each cell to its own constructor callback. Taps go straight to those callbacks,
 * and no state is kept in between. When huawei is true, the rate cell's start icon is replaced by
 * a Huawei logo and its tint is cleared.
 */
package com.norroria.welreza.client.android.ui.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.AdditionalSectionBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class AdditionalDelegate(
    private val appSettingsClickLister: () -> Unit,
    private val rateAppClickLister: () -> Unit,
    private val aboutClickLister: () -> Unit,
    private val huawei: Boolean
) : SingleViewHolderDelegate<Unit, AdditionalSectionBinding>() {

    override val viewType: Int = R.layout.additional_section

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Unit, AdditionalSectionBinding> {
        return ViewHolder(
            binding = AdditionalSectionBinding.inflate(inflater, parent, false)
        )
    }

    private inner class ViewHolder(
        binding: AdditionalSectionBinding
    ) : BaseViewHolder<Unit, AdditionalSectionBinding>(binding) {

        init {
            with(binding) {
                appSettingsCell.setOnClickListener(::onAppSettingsClick)
                rateAppCell.setOnClickListener(::onRateAppClick)
                aboutCell.setOnClickListener(::onAboutClick)
                // This is done once in init rather than in bind, because the flag is fixed for the
                // delegate's whole lifetime.
                if (huawei) {
                    rateAppCell.apply {
                        setDrawableStartTint(null)
                        setDrawableStart(R.drawable.ic24_logo_huawei)
                    }
                }
            }
        }

        /**
         * The item type is Unit, so there is nothing to bind, and all setup happens once in init.
         */
        override fun bind(item: Unit?) {}

        private fun onAppSettingsClick(view: View) {
            appSettingsClickLister()
        }

        private fun onRateAppClick(view: View) {
            rateAppClickLister()
        }

        private fun onAboutClick(view: View) {
            aboutClickLister()
        }
    }
}
