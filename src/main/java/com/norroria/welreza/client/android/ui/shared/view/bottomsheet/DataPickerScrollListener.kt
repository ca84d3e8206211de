package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * [RecyclerView.OnScrollListener] that snaps the first visible item of [dataPickerRecyclerView].
 *
 * When the first visible item has moved by half of its height or more from its initial top,
 * the list is scrolled (smoothly) to the next item.
 *
 * @property onScrollSettled triggered after the scroll has settled.
 */
open class DataPickerScrollListener(private val dataPickerRecyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    /**
     * True while the list is not idle. It is cleared before the idle re-check so that the re-check
     * can snap.
     */
    private var isScrolling = false
    /**
     * Top of the first visible view at the first idle check. Snap distances are measured from it.
     */
    private var initialTop: Int? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (isScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
            isScrolling = false
            onScrolled(recyclerView, 0, 0) // re-check the position once scrolling has stopped
        }

        isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = dataPickerRecyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = manager.findViewByPosition(manager.findFirstVisibleItemPosition())
        // While scrolling, or when there is no first view, every callback reports settled.
        if (!isScrolling && firstVisibleItem != null) {
            if (initialTop == null) initialTop = firstVisibleItem.top
            if (firstVisibleItem.top != initialTop) {
                val position = findSnapPosition(firstVisibleItem, manager.findFirstVisibleItemPosition())
                recyclerView.scrollToPosition(position, true)
            }
        } else {
            onScrollSettled()
        }
    }

    /**
     * Example: initialTop 0, top -30 and height 50 give 60, which is at least 50, so the result is
     * position + 1. A top of -20 gives 40, so position is kept.
     */
    protected fun findSnapPosition(firstItem: View, position: Int): Int {
        return ((abs(firstItem.top - (initialTop
            ?: 0)).toFloat() / firstItem.height) * 100).let { fractionScrolled ->
            if (fractionScrolled >= 100 / 2) position + 1 else position
        }
    }

    open fun onScrollSettled() = Unit
}
