/*
 * Binds one bonus summary row from BonusSummaryData, filling the text through the injected
 * StringProvider. Each optional field controls whether its own view is visible and sets that
 * view's text only when the field is present. The total always stays visible. The month line
 * chooses one of three messages from the total and month amounts, and the burn line uses the
 * shared formatBurnText helper.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemBonusAmountBinding
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.formatBonuses
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.formatBurnText
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class BonusSummaryViewHolderDelegate(
    private val stringProvider: StringProvider
) : ViewHolderDelegate<BonusSummaryData, ListItemBonusAmountBinding> {

    override fun isForItem(item: Any) = throw  IllegalArgumentException(
        "This method shouldn't be called for SingleAdapter"
    )

    override val viewType = R.layout.list_item_bonus_amount

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<BonusSummaryData, ListItemBonusAmountBinding> =
        ListItemBonusAmountBinding.inflate(inflater, parent, false)
            .let { ViewHolder(it) }

    override val diffCallback: SingleDiffUtils<BonusSummaryData> = SingleDiffUtils()

    private inner class ViewHolder(
        binding: ListItemBonusAmountBinding
    ) : BaseViewHolder<BonusSummaryData, ListItemBonusAmountBinding>(binding) {

        // A null item leaves the previous content in place.
        override fun bind(data: BonusSummaryData?) {
            data?.run {
                with(binding) {
                    sectionTitle.isVisible = isSectionTitleVisible

                    // A missing level hides the view and skips the text, so the view keeps its old
                    // text while hidden.
                    binding.bonusProgramLevel.isVisible = data.bonusProgramLevel != null
                    if (data.bonusProgramLevel != null) {
                        binding.bonusProgramLevel.text = stringProvider.getFormattedString(
                            R.string.bonus_level, data.bonusProgramLevel
                        )
                    }

                    // A null total shows "--" instead of hiding the view, so the amount slot is
                    // always shown.
                    binding.totalBonusAmount.text = data.totalBonusAmount?.run { formatNumber(2, 3) } ?: "--"

                    binding.monthBonusAmount.isVisible = data.monthBonusAmount != null
                    if (data.monthBonusAmount != null) {
                        // The month name comes from the prepositional month names array and feeds
                        // both month messages below.
                        val month = DateTimeUtils.getMonthName(
                            stringProvider.getStringArray(R.array.prepositional_month_names)
                        )

                        // The order of the checks matters, and the comparisons use exact 0.0. A
                        // total of 0.0 with a month of 0.0 gives the no-bonuses-yet text. A total
                        // of 150.0 with a month of 0.0 gives the no-bonuses-this-month text. A
                        // month of 20.0 gives the monthly amount text.
                        binding.monthBonusAmount.text = when {
                            data.totalBonusAmount == 0.0 -> stringProvider.getString(R.string.you_have_no_bonuses_yet)
                            data.monthBonusAmount == 0.0 -> stringProvider.getFormattedString(
                                R.string.you_have_no_bonuses_in_current_month,
                                formatBonuses(data.monthBonusAmount, stringProvider),
                                month
                            )

                            else -> stringProvider.getFormattedString(
                                R.string.month_bonuses_amount,
                                formatBonuses(data.monthBonusAmount, stringProvider),
                                month
                            )
                        }
                    }

                    // The burn line appears only when a burn entity is present, and its amount and
                    // burnDate are passed to formatBurnText.
                    binding.burnBonusAmount.isVisible = data.bonusBurnEntity != null
                    if (data.bonusBurnEntity != null) {
                        binding.burnBonusAmount.text = formatBurnText(
                            data.bonusBurnEntity.amount,
                            stringProvider,
                            data.bonusBurnEntity.burnDate
                        )
                    }
                }
            }
        }
    }

    companion object
}
