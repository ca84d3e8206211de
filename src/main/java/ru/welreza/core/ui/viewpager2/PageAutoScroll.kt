/*
 * Advances a ViewPager2 to the next page on a timer and wraps from the last page to the first.
 * start() and stop() set the autoScrolling flag and post or cancel a delayed runnable on the
 * main-thread handler. Once registered as a page change callback, it cancels the timer while the
 * user drags and re-arms it with the full delay each time scrolling settles. onPageSelected
 * records the page to show next and reports selections to onAutoScroll while auto-scrolling is on.
 */
package ru.welreza.core.ui.viewpager2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager2.widget.ViewPager2

class PageAutoScroll(
    private val viewPager: ViewPager2,
    private val delayMillis: Long,
    private val onAutoScroll: (scrolledToPosition: Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {
    private val handler = Handler(Looper.getMainLooper())
    private val scrollRunnable = Runnable { scrollToNextPage() }
    /**
     * Index of the page the next tick should show; onPageSelected keeps it at the selected
     * position plus one and it is not reduced modulo the item count.
     */
    private var nextItem = viewPager.currentItem
    private var autoScrolling = false

    private fun scrollToNextPage() {
        val itemCount = viewPager.adapter?.itemCount ?: 0
        // With zero or one page there is nothing to move to; when this or the checks below return
        // early, nothing is re-posted, so ticking resumes only after start() or the next idle
        // state.
        if (!autoScrolling || itemCount <= 1) {
            return
        }
        // Pages are not moved unless the owning lifecycle is RESUMED, which also covers a view
        // that has no lifecycle owner yet.
        val lifecycleOwner = viewPager.findViewTreeLifecycleOwner() ?: return
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        // Covers the case where no selection has updated nextItem since the current page was
        // shown.
        if (nextItem == viewPager.currentItem) {
            nextItem++
        }
        // Example: with 3 pages and page 2 selected, nextItem is 3 and 3 % 3 = 0 returns to the
        // first page.
        viewPager.setCurrentItem(nextItem % itemCount, true)
    }

    fun start() {
        // Removing first keeps repeated start() calls from queueing more than one pending tick.
        handler.removeCallbacks(scrollRunnable)
        handler.postDelayed(scrollRunnable, delayMillis)
        autoScrolling = true
    }

    fun stop() {
        handler.removeCallbacks(scrollRunnable)
        autoScrolling = false
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                // Each settle restarts the full delay, so a manual swipe or a finished auto-scroll
                // waits delayMillis again before the next move.
                handler.removeCallbacks(scrollRunnable)
                if (autoScrolling) {
                    handler.postDelayed(scrollRunnable, delayMillis)
                }
            }

            ViewPager2.SCROLL_STATE_DRAGGING -> {
                handler.removeCallbacks(scrollRunnable)
            }
        }
    }

    /**
     * This also fires for user swipes, so onAutoScroll sees every selection made while
     * autoScrolling is true.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        nextItem = position + 1

        if (autoScrolling) {
            onAutoScroll(position)
        }
    }
}
