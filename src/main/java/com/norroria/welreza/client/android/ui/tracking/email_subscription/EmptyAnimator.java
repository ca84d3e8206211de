/*
 * Supplies a no-op animator whose skipAnimation reports true and whose exit and enter animations
 * are both null; get() hands out one shared instance.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import android.animation.Animator;
import android.support.annotation.Nullable;

/**
 * Пустая анимация для случаев, когда не нужно использовать анимацию.
 */
final class EmptyAnimator extends BaseAnimator {
    private static EmptyAnimator sInstance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static EmptyAnimator get() {
        if (sInstance == null) {
            sInstance = new EmptyAnimator();
        }
        return sInstance;
    }

    private EmptyAnimator() {
    }

    @Override
    protected boolean skipAnimation() {
        return true;
    }

    @Nullable
    @Override
    protected Animator getExitAnim() {
        return null;
    }

    @Nullable
    @Override
    protected Animator getEnterAnim() {
        return null;
    }
}
