/*
 * Builds one row view per MoreItemVm for a linear-layout adapter whose base class takes the item
 * list. Each row shows an optional group heading, a title and a Base64-decoded icon that may be
 * tinted. Each row also gets a click listener that passes its MoreItemVm to the
 * OnChildClickListener given at construction, through a throttle owned by that row. The ColorType
 * extension turns a domain tint into a color resource for the icon.
 */
package com.norroria.welreza.client.android.ui.more.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.adapterlinearlayout.BaseLinearLayoutAdapter
import ru.welreza.android.domain.model.moreitems.ColorType
import ru.welreza.android.domain.model.moreitems.MoreItem
import ru.welreza.android.utils.BitmapUtil
import ru.welreza.android.utils.DoubleRunChecker
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible

@Suppress("MagicNumber")
class MoreItemsAdapter(
    itemsList: List<MoreItemsAdapter.Companion.MoreItemVm>,
    private val onChildClickListener: OnChildClickListener
) : BaseLinearLayoutAdapter<MoreItemsAdapter.Companion.MoreItemVm>(itemsList) {
    companion object {
        /**
         * Pairs an item with the heading shown above it; either part may be null, and a null
         * moreItem yields an empty row.
         */
        data class MoreItemVm(
            val moreItem: MoreItem?,
            val groupName: String?
        )
    }

    interface OnChildClickListener {
        fun onChildClick(moreItemVm: MoreItemVm)
    }

    /**
     * Looks up items[position] each time it runs; with a null moreItem the inflated layout is
     * returned untouched and no click listener is set.
     */
    override fun createItemView(position: Int, parent: ViewGroup?): View {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.linear_layout_item, parent, false)

        val item = items[position]
        item.moreItem?.let { moreItem ->
            // main title
            view.findViewById<TextView>(R.id.tvMainGroup).apply {
                // A null, empty or whitespace-only groupName hides the heading entirely, so only
                // rows that start a group need a name.
                if (item.groupName.isNullOrBlank()) {
                    makeGone()
                } else {
                    text = item.groupName
                    makeVisible()
                }
            }
            // item title
            view.findViewById<TextView>(R.id.title).apply {
                text = moreItem.itemTitle
            }
            // icon
            view.findViewById<ImageView>(R.id.icon).apply {
                // If decoding returns null, the layout's default image stays in place rather than
                // being cleared.
                val bitmap = BitmapUtil.decodeBase64(moreItem.icon)
                bitmap?.let { setImageBitmap(bitmap) }
                // Tint is applied only when tintIcon is set, so untinted icons keep their decoded
                // colors.
                moreItem.tintIcon?.let { colorType ->
                    ImageViewCompat.setImageTintList(
                        this,
                        ContextCompat.getColorStateList(context, colorType.getColorResId())
                    )
                }
            } // item click
            // A new checker is created per row, so throttling applies to repeated taps on the same
            // row, not across different rows.
            val clickChecker = DoubleRunChecker(1000)
            view.setOnClickListener {
                clickChecker.runThrottled {
                    // Passes the whole view model, groupName included, so the listener can tell
                    // which group the tap came from.
                    onChildClickListener.onChildClick(item)
                }
            }
        }

        return view
    }

    /**
     * Declared inside the adapter, so this mapping can be used only where the adapter is in scope.
     */
    @Suppress("CyclomaticComplexMethod")
    @ColorRes
    fun ColorType.getColorResId(): Int {
        // The when is used as an expression without an else branch, so it must cover every
        // ColorType; adding a constant breaks compilation until it is mapped here.
        return when (this) {
            ColorType.XENON -> R.color.common_xenon
            ColorType.DUFROID -> R.color.common_dufroid
            ColorType.FANTOME -> R.color.common_fantome
            ColorType.SKY -> R.color.common_sky
            ColorType.SKYLIGHT -> R.color.common_sky_light
            ColorType.CABERNET -> R.color.common_cabernet
            ColorType.FLAMINGO -> R.color.common_flamingo
            ColorType.JARDIN -> R.color.common_jardin
            ColorType.CITRON -> R.color.common_citron
            ColorType.SAUVIGNON -> R.color.common_sauvignon
            ColorType.CHOUFLEUR -> R.color.common_choufleur
            ColorType.MANDARIN -> R.color.common_mandarin
            ColorType.CELLULOSE -> R.color.common_cellulose
            ColorType.CARBON -> R.color.grayscale_carbon
            ColorType.MEMBRANE -> R.color.grayscale_membrane
            ColorType.ASPHALT -> R.color.grayscale_asphalt
            ColorType.PLASTIGUE -> R.color.grayscale_plastique
            ColorType.STONE -> R.color.grayscale_stone
            ColorType.STEEL -> R.color.grayscale_steel
            ColorType.DIVIDER -> R.color.grayscale_divider
            ColorType.PAPER -> R.color.grayscale_paper
            ColorType.CONTEXT -> R.color.grayscale_context
            ColorType.BLANC -> R.color.grayscale_blanc
            ColorType.OBSIDIAN -> R.color.constant_obsidian
            ColorType.COTTON -> R.color.constant_cotton
        }
    }
}
