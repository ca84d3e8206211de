/*
 * Scrolling helpers for NestedScrollView. scrollToBottomOnLayout waits for a layout pass with a
 * measured height and scrolls once, so the last child's bottom plus bottom padding lines up with
 * the viewport's bottom. It then removes its own listener. scrollToViewDelayed posts a jump to a
 * target view's top after a delay and can start a blink on it; nothing happens if the scroll view
 * is hidden by then.
 */
package ru.welreza.android.utils.extensions

import android.view.View
import android.view.ViewTreeObserver

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

fun NestedScrollView.scrollToBottomOnLayout(smoothScroll: Boolean = true) {
    viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A detached view is skipped, but the listener stays registered for a later pass.
                if (!isAttachedToWindow) return
                val childView = getChildAt(childCount - 1)
                val parentViewHeight = height
                // Height 0 means the view is not measured yet. The listener waits for a pass with
                // a real height and then scrolls only once.
                if (parentViewHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // This is the distance left to the bottom: child bottom 1500, padding 20,
                    // height 800 and scrollY 100 give 620.
                    val diff = childView.bottom + paddingBottom - parentViewHeight - scrollY
                    if (smoothScroll) {
                        smoothScrollBy(0, diff)
                    } else {
                        scrollBy(0, diff)
                    }
                }
            }
        }
    )
}

/**
 * delay is in milliseconds; the scroll runs from the view's message queue once it elapses.
 */
fun NestedScrollView.scrollToViewDelayed(targetView: View, blink: Boolean = true, delay: Int = 300) {
    postDelayed({
        scrollToView(targetView, blink)
    }, delay.toLong())
}

private fun NestedScrollView.scrollToView(targetView: View, blink: Boolean) {
    if (isVisible) {
        // Jumps without animation; targetView.top is measured within the target's own parent.
        scrollTo(0, targetView.top)
        if (blink) {
            targetView.startBlinkAnimation()
        }
    }
}
