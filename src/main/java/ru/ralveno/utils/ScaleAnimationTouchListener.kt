package ru.ralveno.utils

import android.animation.ValueAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import gesture.LongPressGestureListener
import java.lang.ref.WeakReference

/**
 * Gives a view a press effect. On touch down it shrinks the view toward 95% scale, and it moves
 * the scale pivot to follow the finger. On release or cancel it animates back. Every event is also
 * passed to a long-press detector. The view is held weakly, so the detector and the animation
 * target are null if the view is gone when they are created.
 */
class ScaleAnimationTouchListener(private val viewRef: WeakReference<View>) : View.OnTouchListener {

    private val longPressDetector = lazy {
        viewRef.get()?.let {
            GestureDetector(it.context, LongPressGestureListener(it))
        }
    }

    /**
     * This is read while the animator is built, so it captures the view present when the listener
     * is constructed.
     */
    private val animationListener = lazy { ScaleUpdateListener(viewRef.get()) }

    class ScaleUpdateListener(val view: View?) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator?) {
            // Updates that do not carry a Float value are ignored.
            val scale = (animation?.animatedValue as? Float) ?: return
            view?.scaleX = scale
            view?.scaleY = scale
        }
    }

    /**
     * The animator runs from 1 to 0.95. Calling reverse() plays it back toward 1 from wherever it
     * currently is.
     */
    val animator = ValueAnimator.ofFloat(1f, 0.95f).apply {
        addUpdateListener(animationListener.value)
        interpolator = DecelerateInterpolator()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        longPressDetector.value?.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                animator.start()
                // Consuming ACTION_DOWN is what makes the view receive the rest of the gesture.
                // All other events return false.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val pivotX = event.x
                val pivotY = event.y

                v?.pivotX = pivotX
                v?.pivotY = pivotY

                animationListener.value.view?.pivotX = pivotX
                animationListener.value.view?.pivotY = pivotY
            }

            MotionEvent.ACTION_UP -> {
                animator.reverse()
                // The release counts as a click. A cancel only restores the scale.
                v?.performClick()
            }

            MotionEvent.ACTION_CANCEL -> {
                animator.reverse()
            }
        }
        return false
    }
}
