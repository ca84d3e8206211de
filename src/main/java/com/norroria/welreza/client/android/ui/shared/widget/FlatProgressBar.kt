/*
 * An image view that shows a drawable and animates its level linearly from 0 to 10000 over a
 * configurable duration, telling an optional listener when a run ends. The drawable and duration
 * come from XML at construction, and then applyDrawable installs the drawable and builds an
 * animator bound to it; setProgressBarDrawable repeats that step. The running flag, set by
 * startAnimation and cleared by stopAnimation, decides whether the listener is told.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.annotation.FloatRange
import androidx.appcompat.widget.AppCompatImageView
import com.norroria.welreza.client.android.R
import ru.welreza.android.utils.extensions.getDrawable

class FlatProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    companion object
    interface AnimationListener {
        fun onAnimationFinished(progressBar: FlatProgressBar)
    }

    private val animatorListener: Animator.AnimatorListener =
        object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}

            // ObjectAnimator calls onAnimationEnd after a cancel too; stopAnimation clears running
            // before cancelling, so that cancel never reaches the listener.
            override fun onAnimationEnd(animation: Animator) {
                if (running) {
                    animationListener?.onAnimationFinished(this@FlatProgressBar)
                }
            }

        }

    private lateinit var animator: ObjectAnimator
    private lateinit var progressDrawable: Drawable

    private var animationDuration: Int = 10000
    private var running: Boolean = true
    private var animationListener: AnimationListener? = null

    init {
        readAttributes(attrs)
        applyDrawable()
    }

    private fun readAttributes(
        attrs: AttributeSet?
    ) {
        with(context.obtainStyledAttributes(attrs, R.styleable.FlatProgressBar)) {
            // Falls back to a bundled drawable when the attribute is absent; the !! throws if that
            // lookup also returns null.
            progressDrawable = getDrawable(R.styleable.FlatProgressBar_progress_bar_drawable)
                ?: (this@FlatProgressBar.getDrawable(
                    R.drawable.list_flat_progress_bar_stories,
                    null
                ))!!

            // mutate gives this view its own drawable state, so level changes here do not show on
            // other users of the same resource.
            progressDrawable = progressDrawable.mutate()
            animationDuration =
                getInt(
                    R.styleable.FlatProgressBar_animation_duration,
                    animationDuration
                )
            recycle()
        }
    }

    private fun applyDrawable() {
        setImageDrawable(progressDrawable)
        createAnimator()
    }

    private fun createAnimator() {
        // The animator drives this exact drawable's level property, so it has to be rebuilt
        // whenever the drawable is replaced.
        val imageAnimator = ObjectAnimator.ofInt(progressDrawable, "level", 0, 10000)
        imageAnimator.interpolator = LinearInterpolator()
        imageAnimator.duration = animationDuration.toLong()
        imageAnimator.addListener(animatorListener)
        animator = imageAnimator
    }

    fun getAnimationListener(): AnimationListener? {
        return animationListener
    }

    fun setAnimationListener(animationListener: AnimationListener?) {
        this.animationListener = animationListener
    }

    fun stopAnimation() {
        running = false
        animator.cancel()
    }

    fun pauseAnimation() {
        animator.pause()
    }

    fun resumeAnimation() {
        animator.resume()
    }

    fun startAnimation() {
        running = true
        animator.start()
    }

    fun setProgress(@FloatRange(from = 0.0, to = 1.0) progress: Float) {
        // Maps the 0..1 fraction onto the 0..10000 level scale, for example 0.25 becomes level
        // 2500.
        setImageLevel((progress * 10000).toInt())
    }

    fun setProgressBarDrawable(drawable: Drawable) {
        this.progressDrawable = drawable.mutate()
        applyDrawable()
    }
}
