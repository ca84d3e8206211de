package ru.welreza.android.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * The app's shared animation curves, and a fade of a drawable.
 */
object AnimatorUtils {

    @JvmField val SIMPLE_ACCELERATE_INTERPOLATOR: Interpolator = AccelerateInterpolator()

    @JvmField val SIMPLE_DECELERATE_INTERPOLATOR: Interpolator = DecelerateInterpolator()

    @JvmField val FADE_INTERPOLATOR: Interpolator = LinearInterpolator()

    @JvmField val MOVE_INTERPOLATOR: Interpolator = FastOutSlowInInterpolator()

    /** Animates the drawable's alpha (0 to 255) from [from] to [to]. */
    @JvmStatic
    fun createAlphaAnimator(drawable: Drawable, from: Int, to: Int): Animator =
        ObjectAnimator.ofInt(drawable, "alpha", from, to)
}
