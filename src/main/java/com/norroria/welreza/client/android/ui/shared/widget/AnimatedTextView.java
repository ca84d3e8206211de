/*
 * Text view that is set GONE after inflation, shows at full alpha when startHideTimer is called,
 * and fades out over 400 ms after hideDelay. The deadline is kept as the wall-clock
 * animationEndTime, which is saved with the instance state and checked again on attach. A view
 * that is detached or recreated before the deadline therefore waits only for the time that
 * remains. When the fade ends or is cancelled, the view goes GONE and the deadline is cleared to
 * 0.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

import androidx.core.view.ViewCompat;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

import java.util.concurrent.TimeUnit;

import ru.welreza.android.utils.SafeRunnable;

public class AnimatedTextView extends TypefaceTextView implements Animator.AnimatorListener {
    /**
     * Two seconds minus the 400 ms fade, giving 1600 ms at full visibility before the fade starts.
     */
    private static final long defaultHideDelay = TimeUnit.SECONDS.toMillis(2L) - 400;
    /**
     * Read from the hideDelay attribute, where an absent attribute reads as -1 and falls back to
     * the default; with null attrs the field stays 0.
     */
    private long hideDelay;
    private long animationEndTime;
    private ViewPropertyAnimator animator;
    private final SafeRunnable hideRunnable = new SafeRunnable() {

        @Override
        protected void runSafely() {
            // This view is the listener, so the end or cancel of the fade sets GONE and clears the
            // deadline.
            animator = animate().alpha(0.0f).setDuration(400).setInterpolator(new AccelerateInterpolator()).setListener(AnimatedTextView.this);
            animator.start();
        }
    };

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnimatedTextView);
            hideDelay = a.getInteger(R.styleable.AnimatedTextView_hideDelay, -1);
            a.recycle();
        }
        if (hideDelay == -1L) {
            hideDelay = defaultHideDelay;
        }
    }

    private void scheduleHide(long delay) {
        // Drops any pending hide and any running fade. The listener is removed before cancel, so
        // cancelling does not set GONE or zero the deadline.
        removeCallbacks(hideRunnable);
        if (animator != null) {
            animator.setListener(null);
            animator.cancel();
            animator = null;
        }
        setVisibility(VISIBLE);
        setAlpha(1.0f);

        postDelayed(hideRunnable, delay);
    }

    private long getRestDelay() {
        return animationEndTime - System.currentTimeMillis();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        long restDelay = getRestDelay();

        // Only a deadline still in the future is rescheduled, with the remaining time; a deadline
        // that has passed, or one of 0, leaves the view as it is.
        if (restDelay > 0L) {
            scheduleHide(restDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideRunnable);
        // Cancelling while the listener is still attached runs onAnimationCancel, so a fade in
        // progress leaves the view GONE with no deadline.
        if (animator != null) {
            animator.cancel();
            animator.setListener(null);
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setVisibility(GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // ignore
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        setVisibility(GONE);
        animationEndTime = 0L;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        setVisibility(GONE);
        animationEndTime = 0L;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // ignore
    }

    public void startHideTimer() {
        // The deadline is set even when the view is detached, so onAttachedToWindow starts the
        // wait later. Example: a hideDelay of 1600 at time t gives the deadline t + 1600, and
        // attaching 600 ms later waits the remaining 1000.
        animationEndTime = System.currentTimeMillis() + hideDelay;
        if (ViewCompat.isAttachedToWindow(this)) {
            scheduleHide(hideDelay);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle superState = (Bundle) state;
        // Unwraps the superclass state stored under "super" and restores it first.
        state = superState.getParcelable("super");
        super.onRestoreInstanceState(state);

        // onAttachedToWindow acts on the restored deadline if it is still in the future.
        animationEndTime = superState.getLong("STATE_ANIMATION_END_TIME");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle out = new Bundle();
        Parcelable superState = super.onSaveInstanceState();

        out.putParcelable("super", superState);
        out.putLong("STATE_ANIMATION_END_TIME", animationEndTime);

        return out;
    }
}
