/*
 * Factory whose invoke builds a ValueAnimator running from 0 to 180 and attaches an
 * IconRotationListener to it. The factory passes itself to that listener, so the listener is tied
 * to this object rather than to one animator.
 */
package ru.ralveno.ui.widgets.actions

import android.animation.ValueAnimator
import kotlin.jvm.functions.Function0 as DisposableFactory
import kotlin.jvm.internal.Lambda
import views.IconRotationListener

/**
 * DisposableFactory is only an import alias for Function0, so this is an ordinary zero-argument
 * function.
 */
class ActionViewDetailsIconAnimatorLambda : DisposableFactory<Any>, Lambda<Any>(0) {
    /**
     * Each call returns a new, unstarted animator, so callers must start it themselves and should
     * not expect two calls to share one animator.
     */
    override fun invoke() = ValueAnimator.ofFloat(0f, 180f).apply {
        // The qualified this refers to the factory, not to the animator that apply makes the
        // receiver.
        addUpdateListener(IconRotationListener(this@ActionViewDetailsIconAnimatorLambda))
    }
}
