/*
 * Helpers for ViewAnimator and Animator. addSimpleListener wraps start and end callbacks in an
 * AnimatorListener that calls onEnd once per run and treats a cancel as an end; the one-argument
 * form passes an empty onStart.
 */
package ru.welreza.android.utils.extensions

import android.animation.Animator
import android.view.View
import android.widget.ViewAnimator

fun ViewAnimator.showChildView(view: View) {
    // Setting displayedChild again for the child already shown is skipped.
    if (displayedChild == indexOfChild(view)) {
        return
    }
    displayedChild = indexOfChild(view)
}

inline fun Animator.addSimpleListener(
    crossinline onStart: () -> Unit,
    crossinline onEnd: () -> Unit,
) {
    addListener(object : Animator.AnimatorListener {
        // Animator calls onAnimationEnd after onAnimationCancel, so this flag keeps onEnd from
        // running twice; onAnimationStart clears it for the next run.
        private var ended = false

        override fun onAnimationRepeat(animation: Animator) {
            // not used
        }

        override fun onAnimationStart(animation: Animator) {
            ended = false
            onStart.invoke()
        }

        override fun onAnimationEnd(animation: Animator) {
            if (ended) return
            ended = true
            onEnd.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
            onAnimationEnd(animation)
        }
    })
}

inline fun Animator.addSimpleListener(crossinline onEnd: () -> Unit) {
    addSimpleListener(onStart = {}, onEnd = onEnd)
}
