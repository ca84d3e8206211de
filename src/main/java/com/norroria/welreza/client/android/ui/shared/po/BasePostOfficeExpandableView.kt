/*
 * Adds an arrow rotation to the animation set that the base expandable view plays; subclasses
 * supply the header and arrow views. startAnimation builds an ObjectAnimator on the arrow's
 * rotation property, puts it into the given AnimatorSet and then passes that set to the base
 * class. A listener pins the arrow to its final angle when the rotation ends or is cancelled.
 */
package com.norroria.welreza.client.android.ui.shared.po

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.norroria.welreza.client.android.ui.shared.BaseExpandableView

/**
 * {@link BaseExpandableView} c поворотом кнопки разворота.
 */
abstract class BasePostOfficeExpandableView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : BaseExpandableView(context, attrs, defStyleAttr) {

    /**
     * {@link TextView} для заголовка.
     */
    protected abstract val headerView: TextView
    /**
     * {@link ImageView} для стрелки.
     */
    protected abstract val arrowView: ImageView

    /**
     * Sets the angle at once, with no animation; used to land the arrow on its final angle.
     */
    private fun rotateArrow(imageView: ImageView, angle: Float) {
        imageView.rotation = angle
    }

    override fun startAnimation(set: AnimatorSet) {
        // The current expanded flag picks the direction: true turns the arrow from 0 to 180
        // degrees, false turns it from 180 back to 0.
        val fromAngle = if (expanded) 0f else 180f
        val toAngle = if (expanded) 180f else 0f
        // The arrow is read once, so the animator and the listener act on the same view.
        val arrow = arrowView
        val rotationAnimator = ObjectAnimator.ofFloat(arrow, "rotation", fromAngle, toAngle).apply {
            // Сделано на случай если анимация будет прервана, дабы принудительно установить конечный угол.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    rotateArrow(arrow, toAngle)
                }

                override fun onAnimationCancel(animation: Animator) {
                    onAnimationEnd(animation)
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        // The rotation is added before super.startAnimation receives the set, so it is part of
        // what the base class plays.
        set.play(rotationAnimator)

        super.startAnimation(set)
    }
}
