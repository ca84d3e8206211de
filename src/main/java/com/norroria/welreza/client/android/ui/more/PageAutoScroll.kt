/*
 * Moves a ViewPager2 forward on a timer. One main-thread runnable goes to the page after the last
 * selected one and wraps at the end. The page-change callbacks drive the cycle: a settled scroll
 * posts the runnable again, a drag cancels it, and onPageSelected records the next target.
 */
package com.norroria.welreza.client.android.ui.more

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager2.widget.ViewPager2

internal class PageAutoScroll(
    private val viewPager: ViewPager2,
    private val delayMillis: Long,
    private val onBannerScroll: (Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {

    private val handler = Handler(Looper.getMainLooper())
    private var nextPage = 0
    /**
     * The runnable does nothing with fewer than two pages or when the view's lifecycle is not
     * RESUMED, and it never reposts itself. For example, with 3 pages and position 2 selected,
     * nextPage is 3 and 3 % 3 moves to page 0.
     */
    private val scrollRunnable = Runnable {
        val itemCount = viewPager.adapter?.itemCount ?: 0
        if (itemCount > 1 && viewPager.findViewTreeLifecycleOwner()?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
            viewPager.setCurrentItem(nextPage % itemCount, true)
        }
    }
    internal var autoScrollEnabled = true

    fun startAutoScroll() {
        // Removing first leaves a single pending run however often this is called.
        handler.removeCallbacks(scrollRunnable)
        handler.postDelayed(scrollRunnable, delayMillis)
    }

    fun stopAutoScroll() {
        handler.removeCallbacks(scrollRunnable)
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                if (autoScrollEnabled) {
                    // The next run is scheduled only after the pager settles, so each automatic or
                    // manual page change restarts the full delay.
                    handler.postDelayed(scrollRunnable, delayMillis)
                }
            }
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                handler.removeCallbacks(scrollRunnable)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        nextPage = position + 1
        if (autoScrollEnabled) {
            // The position is reported only while auto-scroll is enabled, although nextPage is
            // updated either way.
            onBannerScroll.invoke(position)
        }
    }
}
