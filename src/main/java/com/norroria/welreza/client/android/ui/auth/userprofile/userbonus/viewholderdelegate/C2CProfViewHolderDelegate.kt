/*
 * Binds the C2C prof section of the bonus list. That section holds a discount banner, a progress
 * widget and a footnote, and each part's visibility comes from its own flag in C2CProfUiData.
 * Tapping the whole row calls onSectionClick, while the banner button has its own listener that
 * calls onDiscountBannerButtonClick. Click listeners are set once per view holder, and bind only
 * copies the values into the views.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemMyBonusC2cProfBinding
import ru.welreza.core.ui.ProgressBarC2CBoxesView
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class C2CProfViewHolderDelegate(
    private val onSectionClick: () -> Unit,
    private val onDiscountBannerButtonClick: () -> Unit,
) : SingleViewHolderDelegate<C2CProfViewHolderDelegate.C2CProfUiData, ListItemMyBonusC2cProfBinding>() {

    override val viewType = R.layout.list_item_my_bonus_c2c_prof

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<C2CProfUiData, ListItemMyBonusC2cProfBinding> =
        ListItemMyBonusC2cProfBinding.inflate(inflater, parent, false)
            .let { ViewHolder(it) }

    /**
     * Flat UI state for the section, grouped by the part of the row it drives. The nullable widget
     * fields get fallbacks during binding.
     */
    data class C2CProfUiData(
        val isAnyC2CProfUiVisible: Boolean,

        val isDiscountBannerVisible: Boolean,
        val discountBannerTitle: String?,
        val discountBannerButtonText: String?,
        val isBonusProgramActivating: Boolean,

        val isWidgetLayoutVisible: Boolean,
        val widgetMonth: Int?,
        val widgetCurrentParcel: Int?,
        val widgetStages: List<ProgressBarC2CBoxesView.Stage>?,
        val widgetCurrentDiscount: Int?,

        val isFootnoteVisible: Boolean,
    )

    private inner class ViewHolder(
        binding: ListItemMyBonusC2cProfBinding
    ) : BaseViewHolder<C2CProfUiData, ListItemMyBonusC2cProfBinding>(binding) {

        init {
            // Because the banner button has its own listener, taps on it go to that listener and
            // not to the row's section click.
            binding.root.setOnClickListener(::handleSectionClick)
            binding.discountBanner.discountButton.setOnClickListener(::handleDiscountBannerButtonClick)
        }

        private fun handleSectionClick(view: View) = onSectionClick()

        private fun handleDiscountBannerButtonClick(view: View) = onDiscountBannerButtonClick()

        override fun bind(data: C2CProfUiData?) {
            data?.run {
                with(binding) {
                    // The title and button text are set even while the banner is hidden, so a null
                    // text clears any value left from a recycled row.
                    with(discountBanner) {
                        root.isVisible = isDiscountBannerVisible
                        title.text = discountBannerTitle
                        discountButton.text = discountBannerButtonText
                        // The banner progress bar follows the activation flag and does not depend
                        // on the banner title or button text.
                        discountButtonProgressBar.isVisible = isBonusProgramActivating
                    }

                    with(c2cProfWidget) {
                        isVisible = isWidgetLayoutVisible
                        // Null widget values are replaced here with 0 or an empty stage list, but
                        // the current discount below is passed on as it is, null included.
                        currentProgress = widgetCurrentParcel ?: 0 // WARN default
                        setNextMonth(widgetMonth ?: 0) // WARN default
                        setStages(widgetStages ?: emptyList()) // WARN default
                        setCurrentMonthDiscount(widgetCurrentDiscount)
                    }

                    // The footnote has its own visibility flag, independent of the banner and
                    // widget flags.
                    footnote.isVisible = isFootnoteVisible
                }
            }
        }
    }
}
