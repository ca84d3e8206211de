/*
 * Adapts an animator listener to a single callback that runs when the animation ends; start,
 * repeat and cancel events are ignored. Android also calls onAnimationEnd after a cancel, so the
 * callback runs for cancelled animations too.
 */
package ru.elsator;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animator.AnimatorListener {

    public final Function0 callback;

    public AnimationEndListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        callback.invoke();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }
}
