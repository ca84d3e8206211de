/*
 * Adapter delegate for HistoryItem rows. isForItem claims each HistoryItem, createViewHolder
 * inflates the row, and the holder fills the row on bind. The holder keeps the bound item, and its
 * single click listener reads that item.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemBonusOperationBinding
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.getTypeColor
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.mybonus.BonusMonthItemDecorator
import java.text.DateFormat
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.entities.ud.HistoryItem
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

/**
 * One operation of the bonus history; its holder takes a month header from BonusMonthItemDecorator.
 */
class BonusHistoryOperationsViewHolderDelegate(
    private val onBonusOperationClick: (HistoryItem) -> Unit
) : ViewHolderDelegate<HistoryItem, ListItemBonusOperationBinding> {

    override val viewType = R.layout.list_item_bonus_operation

    override val diffCallback = SingleDiffUtils<HistoryItem>()

    /**
     * Matches on runtime type alone, so any HistoryItem goes to this delegate.
     */
    override fun isForItem(item: Any) = item is HistoryItem

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<HistoryItem, ListItemBonusOperationBinding> =
        ViewHolder(ListItemBonusOperationBinding.inflate(inflater, parent, false))

    private inner class ViewHolder(
        binding: ListItemBonusOperationBinding
    ) : BaseViewHolder<HistoryItem, ListItemBonusOperationBinding>(binding),
        BonusMonthItemDecorator.BonusMonthItemDecoration {

        // Last bound item. A tap reports the row the holder shows now, and a tap before any bind
        // reports nothing.
        private var item: HistoryItem? = null

        init {
            binding.root.setOnClickListener { item?.let(onBonusOperationClick) }
        }

        override fun bind(item: HistoryItem?) {
            this.item = item
            // A null item still clears the stored one, so taps stop, but the views keep the text
            // of the previous item.
            item ?: return
            with(binding) {
                title.text = item.title
                // Hidden when there is no subtitle; the text is set anyway, to null in that case.
                subtitle.isVisible = item.subTitle != null
                subtitle.text = item.subTitle
                // Uses the short date style in the device's default locale, applied to startTime.
                date.text = DateFormat.getDateInstance(DateFormat.SHORT).format(item.startTime)
                bonusValue.text = item.operationBalance.formatNumber(2, 3)
                // The colour resource comes from the operation type through getTypeColor and is
                // resolved against the row's own context.
                bonusValue.setTextColor(ContextCompat.getColor(root.context, item.type.getTypeColor()))
            }
        }
    }
}
