/*
 * Row holder for a payment method in the choice list. At construction it binds the layout, records
 * the subtitle's initial color, size and typeface as defaults, and attaches the click listener.
 * bindItem stores the item in contentLayout's tag and sets enabled state from selectable. It shows
 * either a Lottie animation or a static tinted icon, then the badge, the check mark, the title and
 * the promo block. The subtitle is styled from the item, or restored to the recorded defaults, so
 * recycled rows do not keep another item's style.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.lottie.applyTint
import com.norroria.welreza.client.android.databinding.ListSelectedItemWithIconBinding
import ru.welreza.android.utils.extensions.getColor
import ru.welreza.android.utils.extensions.inflate
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible
import ru.welreza.android.utils.extensions.setImageResourceWithTint

internal class ItemViewHolder(
    itemView: View,
    listener: View.OnClickListener
) : RecyclerView.ViewHolder(itemView) {

    private val binding = lazy { inflateBinding(itemView) }

    /**
     * These initializers run before init and force the binding, so they capture the freshly
     * inflated look; they are the only way to undo a previous item's styling.
     */
    private val defaultSubtitleColors = binding.value.subtitle.textColors
    private val defaultSubtitleSize = binding.value.subtitle.textSize
    private val defaultSubtitleTypeface = binding.value.subtitle.typeface

    init {
        binding.value.run { contentLayout.setOnClickListener(listener) }
    }

    private fun inflateBinding(view: View): ListSelectedItemWithIconBinding {
        return ListSelectedItemWithIconBinding.bind(view)
    }

    fun getBinding(): ListSelectedItemWithIconBinding = binding.value

    fun bindItem(item: PaymentMethodChoiceAdapter.PaymentMethodItem, showGirl: Boolean) {
        binding.value.run {
            contentLayout.tag = item

            icon.isEnabled = item.selectable
            title.isEnabled = item.selectable
            subtitle.isEnabled = item.selectable
            // The animated and static icons exclude each other: each branch hides the other view.
            if (item.colorIcon.isAnimated) {
                icon.makeGone()
                lottieImageView.makeVisible()
                lottieImageView.setAnimation(item.colorIcon.drawableRes)
                // A tint is applied only when a color resource is given; otherwise the animation
                // is left untinted here.
                item.colorIcon.colorRes?.let {
                    lottieImageView.applyTint(lottieImageView.getColor(it))
                }
                lottieImageView.playAnimation()
            } else {
                lottieImageView.makeGone()
                icon.makeVisible()
                icon.setImageResourceWithTint(item.colorIcon.drawableRes, item.colorIcon.colorRes)
            }
            // The badge is visible only when its text is non-null.
            discountBadge.isVisible = item.c2cProfDiscountBadgeText != null
            discountBadge.text = item.c2cProfDiscountBadgeText
            iconDone.isVisible = item.selected && item.selectable
            title.text = item.formatTitle(itemView.context.resources, showGirl)
            // A null subtitle leaves the old text in place, but the view is hidden below, so stale
            // text never shows.
            if (item.subtitle != null) {
                subtitle.text = item.subtitle
            }
            // Precedence: an explicit color wins; a style without a color keeps the style's color;
            // with neither, size, typeface and colors all return to the defaults.
            val subtitleStyle = item.subtitleStyle
            if (subtitleStyle != null) {
                subtitle.setTextAppearance(subtitleStyle)
            } else {
                // textSize is in pixels, so setting it back with COMPLEX_UNIT_PX restores it
                // exactly, without scaling it again.
                subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSubtitleSize)
                subtitle.typeface = defaultSubtitleTypeface
            }
            val subtitleColorRes = item.subtitleColorRes
            if (subtitleColorRes != null) {
                subtitle.setTextColor(ContextCompat.getColor(itemView.context, subtitleColorRes))
            } else if (subtitleStyle == null) {
                subtitle.setTextColor(defaultSubtitleColors)
            }
            subtitle.isVisible = item.subtitle != null
            // The promo text is set only when shown, and visibility follows the flag on every
            // bind.
            if (item.showPromoInfo.show) {
                bvPromoInfo.setTextBody1(item.showPromoInfo.text)
            }
            bvPromoInfo.isVisible = item.showPromoInfo.show
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: View.OnClickListener): ItemViewHolder {
            return ItemViewHolder(parent.inflate(R.layout.list_selected_item_with_icon), listener)
        }
    }
}
