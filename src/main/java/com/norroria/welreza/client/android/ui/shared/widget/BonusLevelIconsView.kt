/*
 * Shows the child icons as a level indicator: icons up to a position sit at their saved x, and the
 * rest are moved to the right edge of this view. setPosition either places them at once or posts
 * an animated change. The animated change walks one icon at a time from currentPosition toward
 * targetPosition, and each step is a spring on one child's translationX. The spring's end listener
 * advances currentPosition and starts the next step, and a request made while a walk runs only
 * replaces targetPosition. The children, their starting x values and the springs are each captured
 * once, on first use.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import ru.welreza.android.logger.Logger

class BonusLevelIconsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Index of the last shown icon; -1 means no icon is shown.
     */
    private var currentPosition = -1
    /**
     * Non-null only while an animated walk is running, and holds the index that walk is heading
     * for.
     */
    private var targetPosition: Int? = null

    /**
     * Taken on first access, so children added afterwards are ignored here.
     */
    private val nestedViews: List<View> by lazy {
        children.toList()
    }

    /**
     * Captured once, at first access, so it must first be read after the children are laid out.
     */
    private val originalPositions: List<Float> by lazy {
        nestedViews.map { it.x }
    }

    /**
     * One spring per child on translationX, with low-bouncy damping and stiffness 300. The 0f
     * given here is replaced by animateToFinalPosition on each start.
     */
    private val animations: List<SpringAnimation> by lazy {
        nestedViews.map { view ->
            val animation = SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0f)
            animation.spring.dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
            animation.spring.stiffness = 300f
            animation
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs only while nothing has been placed. Passing -1 hides every icon, since no index is
        // <= -1.
        // Deferred so that children have been laid out before their x values are read.
        post {
            if (currentPosition < 0) {
                originalPositions.forEach {
                    Logger.debug { "originalPosition: $it" }
                }
                setPosition(currentPosition, false)
            }
        }
    }

    /**
     * Animated requests are posted, so they run after pending work on the UI thread. showAnimated
     * drops them if the view is detached by then.
     */
    fun setPosition(position: Int, animated: Boolean) {
        if (animated) {
            post {
                showAnimated(position)
            }
        } else {
            // Example: position 1 with four icons puts icons 0 and 1 at their saved x and moves
            // icons 2 and 3 to x = width.
            nestedViews.forEachIndexed { index, view ->
                if (index <= position) {
                    view.x = originalPositions[index]
                } else {
                    hideView(view)
                }
            }
            // This path leaves targetPosition and any running spring as they are.
            currentPosition = position
        }
    }

    private fun showAnimated(position: Int) {
        if (!isAttachedToWindow) {
            return
        }

        Logger.debug { "showAnimated currentPosition: $currentPosition, targetPosition: $targetPosition, position: $position" }

        // A walk is already running, so only retarget it; its end listener picks up the new index
        // at the next step.
        if (targetPosition != null) {
            targetPosition = position
            return
        }
        targetPosition = position
        if (currentPosition != position) {
            var animation: SpringAnimation? = null
            // lateinit lets the listener refer to itself so it can unregister from the spring that
            // just ended. animation is reassigned at each step, so the removal always targets the
            // current spring.
            lateinit var endListener: OnAnimationEndListener
            endListener = OnAnimationEndListener { _, canceled, finalValue, finalVelocity ->
                animation?.removeEndListener(endListener)
                Logger.debug { "endAnimation: targetPosition: $targetPosition, currentPosition: $currentPosition" }
                // Direction is judged from the index before this step, and a null target counts as
                // -1, that is, backward.
                val isMovingForward = (targetPosition ?: -1) > currentPosition
                if (isMovingForward) {
                    currentPosition += 1
                    if (targetPosition != null && currentPosition == targetPosition) {
                        targetPosition = null
                        return@OnAnimationEndListener
                    }
                } else {
                    currentPosition -= 1
                    if (targetPosition != null && currentPosition == targetPosition) {
                        targetPosition = null
                        return@OnAnimationEndListener
                    }
                }
                // Stop when the walk leaves the icon range; for example, stepping back past index
                // 0 gives -1.
                if (currentPosition < 0 || currentPosition >= nestedViews.size) {
                    targetPosition = null
                    return@OnAnimationEndListener
                }
                animation = startAnimation(endListener)
            }
            // Example: with currentPosition 0 and position 2, icon 1 springs to translationX 0 and
            // the listener sets 1, then icon 2 springs and the listener sets 2, which matches the
            // target and clears it.
            animation = startAnimation(endListener)
        } else {
            // Already at the requested index, so clear the target and let the next request start a
            // fresh walk.
            targetPosition = null
        }
    }

    private fun startAnimation(endListener: OnAnimationEndListener): SpringAnimation {
        val animation: SpringAnimation
        Logger.debug { "checkPosition: targetPosition: $targetPosition, currentPosition: $currentPosition" }
        val isMovingForward = (targetPosition ?: -1) > currentPosition
        if (isMovingForward) {
            // Forward reveals the next icon; getOrNull falls back to the last spring when that
            // index is past the end.
            animation = animations.getOrNull(currentPosition + 1) ?: animations.last()
            animation.animateToFinalPosition(0f)
            animation.addEndListener(endListener)
        } else {
            // Backward hides the current icon by springing its translationX to this view's width.
            animation = animations.getOrNull(currentPosition) ?: animations.last()
            animation.animateToFinalPosition(width.toFloat())
            animation.addEndListener(endListener)
        }
        return animation
    }

    /**
     * A hidden icon sits at x equal to this view's width, which is its right edge.
     */
    private fun hideView(view: View) {
        Logger.debug { "width: $width" }
        view.x = width.toFloat()
    }
}
