/*
 * Fades content out and back in by animating View.ALPHA for 200 ms each way, and builds new
 * animators on every call.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.annotation.Nullable;
import android.view.View;

import ru.welreza.android.utils.AnimatorUtils;

/**
 * Простая анимация при скрытии и появлении.
 */
final class FadeOutFadeInAnimator extends BaseAnimator {

    @Nullable
    @Override
    protected Animator getExitAnim() {
        // The animator has a null target, so a view must be set as its target before it starts;
        // alpha runs from 1 to 0 on an accelerating curve.
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, View.ALPHA, 1, 0);
        animator.setInterpolator(AnimatorUtils.SIMPLE_ACCELERATE_INTERPOLATOR);
        animator.setDuration(200L);
        return animator;
    }

    @Nullable
    @Override
    protected Animator getEnterAnim() {
        // Mirrors the exit animation: alpha runs from 0 to 1 on a decelerating curve.
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, View.ALPHA, 0, 1);
        animator.setInterpolator(AnimatorUtils.SIMPLE_DECELERATE_INTERPOLATOR);
        animator.setDuration(200L);
        return animator;
    }
}
