/*
 * Shows a plain String as the bonus history error row in a delegate-based list adapter. The
 * adapter calls isForItem to check that an item is a String and uses the layout resource id as the
 * view type. It then calls createViewHolder to inflate the row, and bind writes the string into
 * the row's text view.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemBonusHistoryErrorBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class BonusHistoryErrorViewHolderDelegate :
    ViewHolderDelegate<String, ListItemBonusHistoryErrorBinding> {

    private val layoutId = R.layout.list_item_bonus_history_error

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
    ): BaseViewHolder<String, ListItemBonusHistoryErrorBinding> {
        val binding = ListItemBonusHistoryErrorBinding.inflate(inflater, parent, false)
        return ViewHolder(
            binding
        )
    }

    class ViewHolder(
        binding: ListItemBonusHistoryErrorBinding
    ) : BaseViewHolder<String, ListItemBonusHistoryErrorBinding>(binding) {

        /**
         * A null item is passed straight to the text view, which leaves the row with empty text.
         */
        override fun bind(item: String?) {
            binding.text.text = item
        }
    }
}
