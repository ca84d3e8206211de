/*
 * Renders the bonus level conditions card, fed with a BonusLevelConditionsData item. The card
 * shows progress toward the next level, or, for a newcomer, an animated level strip. bind first
 * derives an initial state from the balance and program state. That flag decides whether the
 * progress block or the animated strip is visible, what the condition text says, and how far the
 * text is indented. Progress and strip position are applied after delays of 500 ms and 1000 ms,
 * and progress is animated only when AppUtils reports animations enabled. The "more" label calls
 * the onMoreClick callback given to the constructor.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemBonusLevelConditionsBinding
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.getLevelIndex
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.extensions.dpToPx
import ru.welreza.android.utils.extensions.setStartMargin
import ru.welreza.entities.ud.BonusLevelId
import ru.welreza.entities.ud.BonusProgramState
import ru.welreza.entities.ud.BonusPromotionEntity
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class BonusLevelConditionsViewHolderDelegate(
    private val onMoreClick: () -> Unit
) : ViewHolderDelegate<BonusLevelConditionsData, ListItemBonusLevelConditionsBinding> {

    private val layoutId = R.layout.list_item_bonus_level_conditions

    override val viewType: Int
        get() = layoutId

    override val diffCallback = SingleDiffUtils<BonusLevelConditionsData>()

    /**
     * Every call throws IllegalArgumentException, so the delegate only works in an adapter that
     * never asks it to match items.
     */
    override fun isForItem(item: Any) =
        throw IllegalArgumentException("This method shouldn't be called for SingleAdapter")

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<BonusLevelConditionsData, ListItemBonusLevelConditionsBinding> =
        ViewHolder(ListItemBonusLevelConditionsBinding.inflate(inflater, parent, false))

    private inner class ViewHolder(
        binding: ListItemBonusLevelConditionsBinding
    ) : BaseViewHolder<BonusLevelConditionsData, ListItemBonusLevelConditionsBinding>(binding) {

        init {
            // Set once per holder, so every rebind reuses the same listener.
            binding.moreLabel.setOnClickListener { onMoreClick() }
        }

        override fun bind(data: BonusLevelConditionsData?) {
            data?.let {
                // The initial state needs a balance of exactly 0.0 and any state other than
                // MEMBER. For example, a balance of 0.0 with a non-member state is initial, while
                // a balance of 10.0 or MEMBER state is not.
                val isStateInitial = with(data) {
                    bonusBalance == 0.0 && bonusProgramState != BonusProgramState.MEMBER
                }

                // The percent shown is the cashback of the level gained for next month, not the
                // target level.
                binding.levelPercent.text =
                    binding.root.resources.getString(
                        R.string.percent,
                        data.bonusPromotionEntity.nextMonthGainedLevelInfo.cashbackPercent
                    )

                with(binding.progressLayout) {
                    // In the initial state the progress block is hidden, but its text and bar are
                    // still filled in below.
                    root.isGone = isStateInitial
                    levelProgressText.text = currentValue(data.bonusPromotionEntity).toString()
                    if (AppUtils.isAnimationsEnabled()) {
                        // The bar is updated 500 ms later with animation; without animations it is
                        // set at once.
                        levelProgressIndicator.postDelayed(
                            {
                                levelProgressIndicator.setProgress(
                                    progressPercent(
                                        data.bonusPromotionEntity
                                    ),
                                    true
                                )
                            },
                            POSITION_DELAY_MILLIS
                        )
                    } else {
                        levelProgressIndicator.setProgress(progressPercent(data.bonusPromotionEntity))
                    }
                }

                with(binding.levelCondition) {
                    // Text and indent both follow isStateInitial, at 12 dp when initial and 56 dp
                    // otherwise.
                    text = formatLevelText(
                        binding.root.resources,
                        data.bonusPromotionEntity,
                        isStateInitial,
                        data.platinumLevelCashbackPercent
                    )
                    setStartMargin(
                        dpToPx(
                            (if (isStateInitial) INITIAL_MARGIN_DP else NOT_INITIAL_MARGIN_DP)
                        )
                    )
                }
                with(binding.animatedStateView) {
                    // The strip is visible only in the initial state. Once visible, it moves to
                    // the platinum level's index after 1000 ms.
                    isGone = isStateInitial.not()
                    if (isVisible) {
                        postDelayed({
                            setPosition(BonusLevelId.PLATINUM.getLevelIndex(), true)
                        }, LEVEL_ICONS_DELAY_MILLIS)
                    }
                }
            }
        }

        // At platinum the text counts parcels already collected; below it, parcels still needed
        // for the next level.
        private fun currentValue(entity: BonusPromotionEntity): Int =
            if (entity.isPlatinum) {
                entity.currentParcelsAmount
            } else {
                entity.parcelsToNextLevel
            }

        // A zero progress is still shown as a small filled part of the bar
        private fun progressPercent(entity: BonusPromotionEntity): Int =
            if (entity.isPlatinum) {
                FULL_PROGRESS_PERCENT
            } else {
                entity.percentageNextLevel.takeIf { it != 0 } ?: MINIMAL_PROGRESSBAR_PERCENT
            }

        private fun formatLevelText(
            resources: Resources,
            entity: BonusPromotionEntity,
            isStateInitial: Boolean,
            platinumLevelCashbackPercent: Int
        ): String {
            // The branches are checked in order, so the initial state wins even when the gained
            // level is platinum.
            return when {
                isStateInitial -> resources.getString(
                    R.string.pass_levels_suggestion,
                    platinumLevelCashbackPercent
                )
                entity.isPlatinum ->
                    resources.getString(
                        R.string.max_bonus_level_reached,
                        platinumLevelCashbackPercent
                    )
                else -> resources.getQuantityString(
                    R.plurals.parcels_to_next_bonus_level,
                    entity.parcelsToNextLevel,
                    entity.nextMonthTargetLevelInfo.levelName
                )
            }
        }

        // Platinum means the level gained for next month is PLATINUM.
        private val BonusPromotionEntity.isPlatinum
            get() = nextMonthGainedLevelInfo.levelId == BonusLevelId.PLATINUM
    }

    private companion object {

        const val FULL_PROGRESS_PERCENT = 100

        /**
         * The percentage shown in place of a zero progress value.
         */
        const val MINIMAL_PROGRESSBAR_PERCENT = 5

        /**
         * Start margins of the condition text in dp, converted with dpToPx before use.
         */
        const val INITIAL_MARGIN_DP = 12

        const val NOT_INITIAL_MARGIN_DP = 56

        const val POSITION_DELAY_MILLIS = 500L

        const val LEVEL_ICONS_DELAY_MILLIS = 1000L
    }
}
