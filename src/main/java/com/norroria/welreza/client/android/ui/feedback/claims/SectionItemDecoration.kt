/*
 * Draws a drawable as a horizontal divider above section header rows and reserves its height as
 * top space for them. Headers are recognised by the HeaderSection marker on their view holder.
 * getItemOffsets opens a gap above every header past adapter position 0. onDraw paints the divider
 * into that gap for headers at or beyond startIndex, and a drawable that fails to load turns both
 * off.
 */
package com.norroria.welreza.client.android.ui.feedback.claims

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class SectionItemDecoration(
    context: Context,
    @DrawableRes drawableRes: Int,
    private val startIndex: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Loaded once at construction and reused for every row.
     */
    private val divider = ContextCompat.getDrawable(context, drawableRes)
    /**
     * Reused for every child in each draw pass instead of allocating a new rect.
     */
    private val bounds = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A local copy lets the nullable field be used as non-null below.
        val divider = divider ?: return

        // The clip set below is undone by restore, so it does not affect later drawing on the
        // canvas.
        c.save()

        val left: Int
        val right: Int
        // With clipToPadding the divider spans only the content width and is clipped to the padded
        // box; otherwise it spans the full view width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        // Divider on top of each header section, items before adapter position startIndex are skipped
        for (child in parent.children) {
            val viewHolder = parent.getChildViewHolder(child)
            if (viewHolder is HeaderSection && viewHolder.absoluteAdapterPosition >= startIndex) {
                // Decorated bounds include the top offset from getItemOffsets, so bounds.top is
                // the top of the reserved gap. Adding translationY makes the divider follow the
                // header during item animations. For example, intrinsic height 2, decorated top
                // 100 and translationY 0 give a divider from 100 to 102.
                parent.getDecoratedBoundsWithMargins(child, bounds)
                val top = bounds.top + child.translationY.roundToInt()
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }

        c.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: run {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }

        val viewHolder = parent.getChildViewHolder(view)
        // Space is reserved for any header after position 0, including headers below startIndex
        // for which onDraw paints nothing.
        if (viewHolder.absoluteAdapterPosition > 0 && viewHolder is HeaderSection) {
            outRect.set(0, divider.intrinsicHeight, 0, 0)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
