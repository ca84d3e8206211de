/*
 * Supplies the bonus history footer row, which carries no data and is resized to reach the bottom
 * edge of the list. The delegate matches any item, inflates the footer layout and gives the holder
 * the parent ViewGroup as the list. The holder implements the footer decoration interface from
 * BonusHistoryFooterItemDecorator, so the resizing happens in updateFooterHeight, not in bind.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemBonusHistoryFooterBinding
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.mybonus.BonusHistoryFooterItemDecorator
import ru.welreza.android.utils.extensions.setLayoutHeight
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class BonusHistoryFooterViewHolderDelegate :
    ViewHolderDelegate<Any, ListItemBonusHistoryFooterBinding> {

    private val layoutId = R.layout.list_item_bonus_history_footer

    override val viewType: Int
        get() = layoutId

    override val diffCallback = SingleDiffUtils<Any>()

    /**
     * Returns true for every item of any type.
     */
    override fun isForItem(item: Any) = true

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Any, ListItemBonusHistoryFooterBinding> {
        return ViewHolder(
            ListItemBonusHistoryFooterBinding.inflate(inflater, parent, false),
            parent
        )
    }

    class ViewHolder(
        binding: ListItemBonusHistoryFooterBinding,
        private val recyclerView: ViewGroup
    ) : BaseViewHolder<Any, ListItemBonusHistoryFooterBinding>(binding),
        BonusHistoryFooterItemDecorator.BonusHistoryFooterItemDecoration {

        override fun updateFooterHeight() {
            // Stretches the footer down to the bottom edge of the list
            itemView.post {
                with(itemView) {
                    // Height is the list's height minus the footer's top, e.g. height 1200 and top
                    // 900 give a 300 px footer.
                    val bottomMargin = (recyclerView.height - top)
                    // If top is greater than the list's height, the difference is negative and is
                    // passed on unchanged.
                    setLayoutHeight(bottomMargin)
                }
            }
        }

        override fun bind(item: Any?) {
            // do nothing
        }
    }
}
