/*
 * Lets the user reorder previews by dragging them sideways, with swiping turned off. Drags swap
 * items only between holders of the same view type, and each move goes straight to the adapter.
 * While a drag is drawn, the four overlay views are animated up to a raised elevation once. The
 * `released` flag set in clearView makes the next drag-state draw animate them back to zero and
 * reset both flags.
 */
package com.norroria.welreza.client.android.ui.sendezp

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

internal class PreviewItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter) :
    ItemTouchHelper.Callback() {

    /**
     * Set by clearView when the drag ends, and read and cleared in onChildDraw, so lowering waits
     * for a later drag-state draw.
     */
    private var released: Boolean = false
    /**
     * Stays false between the raise and the release, so the raise animation starts once per drag
     * rather than on every drawn frame.
     */
    private var shouldElevate = true

    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
        // Items of different view types never trade places, so the drag stops short of them.
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }

        this.adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)

        return true
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        this.released = true
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        // Example: position 0 with canAddPreview true gives flags 0 and the item cannot be picked
        // up; with canAddPreview false, position 0 drags like any other.
        val isFirst = viewHolder.adapterPosition == 0
        val isAddableFirst = isFirst && this.adapter.canAddPreview()
        val canDrag = !isAddableFirst

        return if (canDrag) {
            // Drag directions are LEFT and RIGHT only, and swipe flags are 0, so ItemTouchHelper
            // never starts a swipe.
            makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        } else {
            makeMovementFlags(0, 0)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (this.shouldElevate) {
                animateElevation(viewHolder, CARD_ELEVATION)
                this.shouldElevate = false
            }
            if (this.released) {
                animateElevation(viewHolder, 0F)
                this.shouldElevate = true
                this.released = false
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * The cast requires the dragged holder to be a PreviewViewHolder, or it throws
     * ClassCastException.
     */
    private fun animateElevation(viewHolder: ViewHolder, elevation: Float) {
        val binding = (viewHolder as PreviewViewHolder).binding
        val animator = AnimatorSet()
        animator.playTogether(
            ObjectAnimator.ofFloat(binding.image, View.TRANSLATION_Z, elevation),
            ObjectAnimator.ofFloat(binding.delete, View.TRANSLATION_Z, elevation),
            ObjectAnimator.ofFloat(binding.progress, View.TRANSLATION_Z, elevation),
            ObjectAnimator.ofFloat(binding.retry, View.TRANSLATION_Z, elevation)
        )
        animator.duration = ELEVATION_DURATION
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }

    companion object {
        /**
         * Applied to translationZ, which takes a pixel value, so this is 8 px and not
         * density-scaled.
         */
        private const val CARD_ELEVATION = 8F
        private const val ELEVATION_DURATION = 150L
    }
}
