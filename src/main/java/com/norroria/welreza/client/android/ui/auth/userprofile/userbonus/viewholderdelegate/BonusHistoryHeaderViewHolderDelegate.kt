/*
 * Shows a plain String as the section header row of the bonus history list. The adapter calls
 * isForItem to check that an item is a String and uses the layout resource id as the view type. It
 * then calls createViewHolder to inflate the header layout, and bind writes the string into its
 * text view.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemBonusHistoryHeaderBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class BonusHistoryHeaderViewHolderDelegate :
    ViewHolderDelegate<String, ListItemBonusHistoryHeaderBinding> {

    private val layoutId = R.layout.list_item_bonus_history_header

    override val viewType: Int
        get() = layoutId

    override val diffCallback = SingleDiffUtils<String>()

    /**
     * Accepts every String, whatever its contents, and rejects every other type.
     */
    override fun isForItem(item: Any) = item is String

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<String, ListItemBonusHistoryHeaderBinding> {
        val binding = ListItemBonusHistoryHeaderBinding.inflate(inflater, parent, false)
        return ViewHolder(
            binding
        )
    }

    class ViewHolder(
        binding: ListItemBonusHistoryHeaderBinding
    ) : BaseViewHolder<String, ListItemBonusHistoryHeaderBinding>(binding) {

        /**
         * A null item is passed straight to the text view, which leaves the header with empty
         * text.
         */
        override fun bind(item: String?) {
            binding.text.text = item
        }
    }
}
