/*
 * Holds a state's exit and enter animators, created once and reused on every animated apply;
 * BaseState uses both without null checks, so a null one needs skipAnimation() to return true.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import android.animation.Animator;
import android.support.annotation.Nullable;

public abstract class BaseAnimator {

    final Animator mExitAnim;
    final Animator mEnterAnim;
    final boolean mSkip;

    public BaseAnimator() {
        mExitAnim = getExitAnim();
        mEnterAnim = getEnterAnim();
        mSkip = skipAnimation();
    }

    @Nullable
    protected abstract Animator getExitAnim();

    @Nullable
    protected abstract Animator getEnterAnim();

    protected boolean skipAnimation() {
        return false;
    }
}
