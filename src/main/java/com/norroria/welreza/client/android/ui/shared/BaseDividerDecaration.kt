/*
 * Draws a divider drawable along the trailing edge of chosen RecyclerView children and reserves
 * room for it. When horizontal is true, each item gets extra bottom space equal to the drawable's
 * intrinsic height, and a full-width strip is drawn at the item's bottom. Otherwise each item gets
 * extra right space equal to the intrinsic width, and a full-height strip is drawn at its right.
 * Subclasses pick which child positions get a divider through shouldDrawDivider, and can adjust
 * the drawable through prepareDivider just before each draw.
 */
package com.norroria.welreza.client.android.ui.shared

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDividerDecaration(
    private val mDrawable: Drawable,
    private val horizontal: Boolean = true
) : RecyclerView.ItemDecoration() {

    /**
     * One rect is reused for every child's decorated bounds, so the draw loops allocate nothing
     * per frame.
     */
    private val bounds: Rect = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Space is reserved for every item, even where shouldDrawDivider later returns false, so
        // skipped dividers still leave a gap.
        if (horizontal) outRect.set(0, 0, 0, mDrawable.intrinsicHeight)
        else outRect.set(0, 0, mDrawable.intrinsicWidth, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager no children are laid out, so nothing is drawn.
        parent.layoutManager ?: return
        if (horizontal) drawHorizontal(c, parent)
        else drawVertical(c, parent)
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding, dividers stop at the padding and the canvas is clipped so nothing
        // spills into it; otherwise they span the whole width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            if (!shouldDrawDivider(parent, i)) continue
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // The decorated bounds include the bottom offset, so the divider fills that reserved
            // gap and follows the child's translation. For example, bounds.bottom 300 and
            // translationY 10.4 give bottom 310, and an intrinsic height of 2 gives top 308.
            val bottom =
                bounds.bottom + Math.round(child.translationY)
            val top = bottom - mDrawable.intrinsicHeight
            // Called after the bounds are read and before setBounds, so a subclass can change the
            // shared drawable for this one child.
            prepareDivider(parent, i)
            mDrawable.setBounds(left, top, right, bottom)
            mDrawable.draw(canvas)
        }
        // Restoring undoes the clipRect so later decorations and children draw unclipped.
        canvas.restore()
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            if (!shouldDrawDivider(parent, i)) continue
            val child = parent.getChildAt(i)
            parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds)
            // This mirrors drawHorizontal on the x axis: the divider ends at the child's decorated
            // right edge, shifted by translationX, and starts intrinsicWidth to the left.
            val right =
                bounds.right + Math.round(child.translationX)
            val left = right - mDrawable.intrinsicWidth
            prepareDivider(parent, i)
            mDrawable.setBounds(left, top, right, bottom)
            mDrawable.draw(canvas)
        }
        canvas.restore()
    }

    abstract fun shouldDrawDivider(parent: RecyclerView, index: Int): Boolean

    abstract fun prepareDivider(parent: RecyclerView, index: Int)
}
