/*
 * Renders the home screen's money section as one adapter item. The delegate inflates the row, and
 * its view holder wires the three button callbacks once when it is created. Each bind then sets
 * the title, shows or hides the transfer group and the payments button, and labels each button
 * from MoneyDelegate.Data. A missing cell, or a cell without a title, falls back to a built-in
 * string resource.
 */
package com.norroria.welreza.client.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemMoneySectionBinding
import ru.welreza.android.utils.extensions.getString
import ru.welreza.entities.home.StaticSections
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class MoneyDelegate(
    private val onTransferRusClick: () -> Unit,
    private val onTransferForeignClick: () -> Unit,
    private val onPaymentsClick: () -> Unit
) : SingleViewHolderDelegate<MoneyDelegate.Data, ItemMoneySectionBinding>() {

    /**
     * The layout resource id is also used as the view type, so this delegate's rows are matched by
     * that id.
     */
    override val viewType: Int
        @LayoutRes
        get() = R.layout.item_money_section

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemMoneySectionBinding> {
        val binding = ItemMoneySectionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    data class Data(
        val isVisible: Boolean,
        val title: String,
        val isTransfersVisible: Boolean,
        val isPaymentsVisible: Boolean,
        val moneyTransfersRus: StaticSections.Cell?,
        val moneyTransfersIntl: StaticSections.Cell?,
        val payments: StaticSections.Cell?
    )

    /**
     * The holder is an inner class so its click listeners can call the delegate's callbacks; they
     * are set in init, so each holder attaches them once rather than on every bind.
     */
    private inner class ViewHolder(binding: ItemMoneySectionBinding) :
        BaseViewHolder<Data, ItemMoneySectionBinding>(binding) {

        init {
            binding.transferRus.setOnClickListener {
                onTransferRusClick()
            }
            binding.transferForeign.setOnClickListener {
                onTransferForeignClick()
            }
            binding.payments.setOnClickListener {
                onPaymentsClick()
            }
        }

        override fun bind(data: Data?) {
            // A null item leaves the views showing whatever this holder last bound.
            if (data == null) return

            binding.sectionTitle.text = data.title

            binding.transferGroup.isVisible = data.isTransfersVisible
            binding.payments.isVisible = data.isPaymentsVisible

            // Cells without a title fall back to the built-in labels
            binding.transferRus.setTitle(data.moneyTransfersRus?.title
                ?: binding.root.getString(R.string.feature_home_transfer_rus))
            // The subtitle is passed through unchanged, so a missing cell gives a null subtitle
            // with no fallback text.
            binding.transferRus.setSubtitle(data.moneyTransfersRus?.subtitle)

            binding.transferForeign.setTitle(data.moneyTransfersIntl?.title
                ?: binding.root.getString(R.string.feature_home_transfer_foreign))
            binding.transferForeign.setSubtitle(data.moneyTransfersIntl?.subtitle)

            binding.payments.setTitle(data.payments?.title
                ?: binding.root.getString(R.string.feature_home_payments))
            binding.payments.setSubtitle(data.payments?.subtitle)
        }
    }
}
