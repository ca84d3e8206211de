/*
 * Fills the bonus history summary card from a BonusSummaryEntity, using two included sub-layouts:
 * a received row and a spent row. The adapter picks this delegate for BonusSummaryEntity items and
 * inflates the card through createViewHolder. bind sets the received row to the amount received,
 * in citron with a tinted bonus icon. It sets the spent row either to the amount spent with a
 * carbon icon or, when nothing was spent, to a message about what could have been saved.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemBonusHistorySummaryBinding
import ru.welreza.android.utils.UiUtils
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.entities.ud.BonusSummaryEntity
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class BonusHistorySummaryViewHolderDelegate :
    ViewHolderDelegate<BonusSummaryEntity, ListItemBonusHistorySummaryBinding> {

    private val layoutId = R.layout.list_item_bonus_history_summary

    override val viewType: Int
        get() = layoutId

    override val diffCallback: SingleDiffUtils<BonusSummaryEntity> = SingleDiffUtils()

    override fun isForItem(item: Any) = item is BonusSummaryEntity

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<BonusSummaryEntity, ListItemBonusHistorySummaryBinding> = ViewHolder(
        ListItemBonusHistorySummaryBinding.inflate(inflater, parent, false)
    )

    private inner class ViewHolder(
        binding: ListItemBonusHistorySummaryBinding
    ) : BaseViewHolder<BonusSummaryEntity, ListItemBonusHistorySummaryBinding>(binding) {
        // A null item changes nothing, so the card keeps whatever text and icons it showed before.
        override fun bind(item: BonusSummaryEntity?) {
            item?.let {
                with(binding.bonusesReceived) {
                    title.text = root.resources.getString(R.string.bonuses_received)
                    // The received row always shows bonusesReceived, formatted by formatNumber,
                    // and its icon is tinted to match the citron text.
                    bonusValue.text = item.bonusesReceived.formatNumber()
                    bonusValue.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.common_citron
                        )
                    )
                    UiUtils.setRightDrawable(
                        bonusValue,
                        R.drawable.ic18_logo_pochta_bonus__solid_,
                        R.color.common_citron
                    )
                }
                with(binding.bonusesSpent) {
                    // The carbon text color is set before the branch, so both cases of the spent
                    // row share it.
                    bonusValue.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.grayscale_carbon
                        )
                    )
                    // Only an exact 0.0 takes this branch; a value such as 0.5 shows as spent.
                    // Here the row shows bonusesReceived inside the rubles string, not
                    // bonusesSpent.
                    if (item.bonusesSpent == 0.0) {
                        title.text =
                            root.resources.getString(R.string.you_could_save_with_bonuses)
                        bonusValue.text =
                            root.resources.getString(
                                R.string.amount_with_rubles,
                                item.bonusesReceived.formatNumber()
                            )
                        // Clears the icon, because a recycled row may still carry the drawable set
                        // by the other branch.
                        bonusValue.setCompoundDrawables(null, null, null, null)
                    } else {
                        title.text = root.resources.getString(R.string.bonuses_spent)
                        bonusValue.text = item.bonusesSpent.formatNumber()
                        UiUtils.setRightDrawable(
                            bonusValue,
                            R.drawable.ic18_logo_pochta_bonus__solid_,
                            R.color.grayscale_carbon
                        )
                    }
                }
            }
        }
    }
}
