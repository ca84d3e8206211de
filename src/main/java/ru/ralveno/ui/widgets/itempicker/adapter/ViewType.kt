/*
 * Builds the item picker's row views, with one factory per row kind. Each enum constant overrides
 * viewHolder to create its own holder. The two header kinds inflate the same header layout and
 * differ only in their top margin, which is converted from dp to pixels with the display density.
 * PRODUCT creates the same full-width picker cell that ItemsAdapter creates.
 */
package ru.ralveno.ui.widgets.itempicker.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.ralveno.sdk.R
import ru.ralveno.ui.widgets.itempicker.ItemPickerCell
import holders.HeaderViewHolder
import holders.ProductViewHolder

internal enum class ViewType {
    FIRST_HEADER {
        // The layout is inflated with viewGroup as parent but not attached. The view therefore
        // gets layout params generated by that parent, so the cast below expects viewGroup to be a
        // RecyclerView.
        override fun viewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_picker_header, viewGroup, false)
                .apply {
                    // At density 2.0, 16dp becomes 32px and 14dp becomes 28px. toInt drops any
                    // fraction.
                    val padding16 = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        viewGroup.resources.displayMetrics
                    ).toInt()
                    val padding14 = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14f,
                        viewGroup.resources.displayMetrics
                    ).toInt()
                    (layoutParams as RecyclerView.LayoutParams)
                        .setMargins(padding16, padding14, padding16, padding14)
                }.run {
                    HeaderViewHolder(this)
                }
    },
    /**
     * Same as FIRST_HEADER except for a 24dp top margin instead of 14dp. The side and bottom
     * margins match.
     */
    HEADER {
        override fun viewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_picker_header, viewGroup, false)
                .apply {
                    val padding16 = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        viewGroup.resources.displayMetrics
                    ).toInt()
                    // At density 2.0 this is 48px.
                    val padding24 = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        viewGroup.resources.displayMetrics
                    ).toInt()
                    val padding14 = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14f,
                        viewGroup.resources.displayMetrics
                    ).toInt()
                    (layoutParams as RecyclerView.LayoutParams)
                        .setMargins(padding16, padding24, padding16, padding14)
                }.run {
                    HeaderViewHolder(this)
                }
    },
    /**
     * Product rows get no margins. Their width fills the parent and their height wraps the cell's
     * content.
     */
    PRODUCT {
        override fun viewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder =
            ProductViewHolder(
                ItemPickerCell(viewGroup.context, null, 0)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
            )
    };

    /**
     * Each call returns a new holder whose view is not yet attached.
     */
    abstract fun viewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder
}
