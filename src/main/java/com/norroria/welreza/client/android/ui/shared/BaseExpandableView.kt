/*
 * Vertical layout with a header container and an expandable container, where toggle animates the
 * expandable part open or shut. Each toggle flips expanded and measures the container's target
 * height. It then builds a new AnimatorSet that runs a height animator and an alpha fade together,
 * and passes that set to startAnimation. The listeners snap height and alpha to their targets on
 * both end and cancel, so an interrupted animation leaves a consistent state. The expanded flag is
 * saved and restored through a Bundle that wraps the superclass state.
 */
package com.norroria.welreza.client.android.ui.shared

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.BundleCompat
import com.norroria.welreza.client.android.databinding.ViewBaseExapandableBinding
import ru.welreza.android.utils.extensions.makeVisible
import ru.welreza.android.utils.extensions.setLayoutHeight
import ru.welreza.android.utils.extensions.setVisibleOrGoneIfChanged

abstract class BaseExpandableView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewBaseExapandableBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This is the target state and is flipped before any animation runs. During an animation it
     * already holds the state being animated toward.
     */
    protected var expanded: Boolean = false

    /**
     * This holds the latest set so the next toggle can cancel it. It is replaced, not reused, on
     * every toggle.
     */
    private var animatorSet: AnimatorSet = AnimatorSet()

    init {
        orientation = VERTICAL
        // Deferred with post, so it applies whatever value expanded holds when the queued runnable
        // runs, not the initial false. Only visibility is set here, not height.
        post {
            applyExpandedState(this, expanded, binding)
        }
    }

    private fun invalidateAnimator(
        from: Int,
        to: Int,
    ) {
        // Collapsing mid-expand builds the new animator before the old one is cancelled.
        // Cancelling then snaps the old height to its target, and the new animation starts from
        // the height measured here.
        val animation = ValueAnimator.ofInt(from, to).also {
            it.addUpdateListener { valueAnimator ->
                updateContainerHeight(valueAnimator, binding)
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    showContainer(binding)
                }

                override fun onAnimationEnd(animator: Animator) {
                    setContainerHeight(to, binding)
                }

                // a cancelled animation still finishes with the target height
                override fun onAnimationCancel(animator: Animator) {
                    onAnimationEnd(animator)
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
        }
        // Relies on expanded having already been flipped. toggle flips it before
        // measureContainer.
        val (fromAlpha, toAlpha) = if (expanded) 0f to 1f else 1f to 0f
        val alphaAnimation = ObjectAnimator.ofFloat(binding.expandableContainer, "alpha", fromAlpha, toAlpha).also {
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    setContainerAlpha(toAlpha, binding)
                }

                // a cancelled animation still finishes with the target alpha
                override fun onAnimationCancel(animator: Animator) {
                    onAnimationEnd(animator)
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
        }
        // Cancelling runs the old listeners' onAnimationCancel. That sets the old target height
        // and alpha before the new set is started.
        animatorSet.cancelIfRunning()
        animatorSet = AnimatorSet().apply {
            playTogether(animation, alphaAnimation)
        }
    }

    private fun AnimatorSet.cancelIfRunning() {
        if (isRunning || isStarted) {
            cancel()
        }
    }

    private fun measureContainer() {
        val from: Int
        val to: Int
        // Expanding first makes the container visible, then measures it to find its content
        // height. The height animates from 0 to that value, and alpha fades from 0 to 1.
        if (expanded) {
            binding.expandableContainer.makeVisible()
            binding.expandableContainer.measure(
                //ширина - текущая ширина контейнера
                View.MeasureSpec.makeMeasureSpec(
                    binding.expandableContainer.measuredWidth,
                    View.MeasureSpec.EXACTLY
                ),
                //высота - по ее контенту
                View.MeasureSpec.makeMeasureSpec(
                    binding.expandableContainer.measuredHeight,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            from = 0
            to = binding.expandableContainer.measuredHeight
        }
        else {
            // Collapsing animates from the last measured height to 0 and fades alpha to 1 to 0.
            // Visibility is not changed, so the container ends up visible at height 0 and alpha 0.
            from = binding.expandableContainer.measuredHeight
            //высота - 0
            to = 0
        }
        invalidateAnimator(from, to)
    }

    /**
     * collapse and expand do nothing when the state already matches, so repeated calls don't start
     * a reverse toggle.
     */
    fun collapse() {
        if (!expanded) return
        toggle()
    }

    fun expand() {
        if (expanded) return
        toggle()
    }

    /**
     * This is the only place the built set is started. An override can configure or delay it, but
     * must start it for the change to show.
     */
    protected open fun startAnimation(animatorSet: AnimatorSet) {
        animatorSet.start()
    }

    protected val expandableContainer: ViewGroup
        get() = binding.expandableContainer

    protected val headerContainer: ViewGroup
        get() = binding.headerContainer

    /**
     * toggle always animates. Calling it again mid-animation cancels and snaps the running set,
     * then animates back.
     */
    fun toggle() {
        //сначала переключаем значение
        expanded = !expanded

        // затем создаем анимации в соответствии с состоянием
        measureContainer()

        startAnimation(animatorSet)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle is treated as this view's own state; any other Parcelable goes straight to
        // the superclass. Restoring sets only the flag and does not itself update the views.
        if (state is Bundle) {
            super.onRestoreInstanceState(BundleCompat.getParcelable(state, STATE_SUPER, Parcelable::class.java))
            expanded = state.getBoolean(STATE_IS_EXPANDED)
        }
        else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState())
        bundle.putBoolean(STATE_IS_EXPANDED, expanded)
        return bundle
    }

    /**
     * The helpers take the binding as a parameter because companion functions cannot reach the
     * instance's binding.
     */
    private companion object {
        private const val STATE_SUPER = "STATE_SUPER"
        private const val STATE_IS_EXPANDED = "STATE_IS_EXPANDED"

        private fun applyExpandedState(
            view: View,
            expanded: Boolean,
            binding: ViewBaseExapandableBinding,
        ) {
            if (expanded) {
                view.makeVisible()
            }

            val visible = expanded
            binding.expandableContainer.setVisibleOrGoneIfChanged(visible)
        }

        private fun updateContainerHeight(
            valueAnimator: ValueAnimator,
            binding: ViewBaseExapandableBinding,
        ) {
            // The cast matches ValueAnimator.ofInt, which produces Int animated values.
            val height = valueAnimator.animatedValue as Int
            binding.expandableContainer.setLayoutHeight(height)
        }

        private fun showContainer(binding: ViewBaseExapandableBinding) {
            binding.expandableContainer.makeVisible()
        }

        private fun setContainerHeight(to: Int, binding: ViewBaseExapandableBinding) {
            binding.expandableContainer.setLayoutHeight(to)
        }

        private fun setContainerAlpha(toAlpha: Float, binding: ViewBaseExapandableBinding) {
            binding.expandableContainer.alpha = toAlpha
        }
    }
}
