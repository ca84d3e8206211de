/*
 * Provides a seek bar that stores each visible step as 100 internal units, snaps touches to whole
 * steps and animates the internal progress toward the snapped value with a 200 ms decelerating
 * animator. The listener is kept privately and is called by this class alone: it gets
 * onProgressChanged in steps at each animation start and end, and start/stop tracking around
 * touches. Inside a scrolling container, tracking begins only after horizontal movement passes the
 * touch slop. Saved state keeps the raw internal progress.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.SeekBar;

import com.norroria.welreza.client.android.ui.shared.IntPropertyFactory;

import ru.welreza.android.utils.ViewUtils;

public class AnimatedSeekBar extends AppCompatSeekBar {

    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
    /**
     * Reads and writes raw internal units: setProgress is not overridden, so the animator drives
     * the base progress directly.
     */
    private static final Property<AnimatedSeekBar, Integer> PROGRESS_PROPERTY = new IntPropertyFactory<AnimatedSeekBar>() {
        @Override
        public Integer getValue(AnimatedSeekBar bar) {
            return bar.getAnimatingProgress();
        }

        @Override
        public void setValue(AnimatedSeekBar bar, int value) {
            bar.setProgress(value);
        }
    }.create();

    private ObjectAnimator animator;
    private PropertyValuesHolder progressHolder;
    /**
     * Raw units, a multiple of 100 when set from a touch; it is updated even when no animation
     * starts, so the end listener can catch up to it.
     */
    private int targetProgress;

    /**
     * Only read when the touch began inside a scrolling container.
     */
    private float downX;
    private int touchSlop;
    private boolean tracking;

    private SeekBar.OnSeekBarChangeListener changeListener;

    public AnimatedSeekBar(Context context) {
        super(context);
        init(context);
    }

    public AnimatedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnimatedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // The start and end values here are overwritten by setIntValues in animateTo before each
        // start.
        progressHolder = PropertyValuesHolder.ofInt(PROGRESS_PROPERTY, getAnimatingProgress(), 1);
        animator = ObjectAnimator.ofInt(this, PROGRESS_PROPERTY, getAnimatingProgress(), 1);
        // Replacing the animator's values with this holder is what lets animateTo change the
        // animated range by changing the holder.
        animator.setValues(progressHolder);
        animator.setInterpolator(INTERPOLATOR);
        animator.setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Touch moves that arrive while an animation runs only move targetProgress, so
                // another animation chains toward the latest target.
                if (getAnimatingProgress() != targetProgress) {
                    animateTo(targetProgress);
                }
                if (changeListener != null) {
                    changeListener.onProgressChanged(AnimatedSeekBar.this, getProgress(), true);
                }
            }
            @Override
            public void onAnimationStart(Animator animation) {
                if (changeListener != null) {
                    changeListener.onProgressChanged(AnimatedSeekBar.this, getProgress(), true);
                }
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State that is not a Bundle came from elsewhere and goes straight to the base class.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));

        // reset progress; the saved value is applied in a posted call
        setProgress(0);

        final int progress = bundle.getInt("progress");
        // Posting runs setProgress after the current message, later than any code running in the
        // same restore pass; the saved value is raw units and is applied without animation.
        post(() -> setProgress(progress));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        // Saves raw units, for example 300 rather than step 3, matching what the restore applies.
        bundle.putInt("progress", getAnimatingProgress());
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar consumes nothing, so the event passes on to other handlers.
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Inside a scrolling container only the start point is kept, so a vertical scroll
                // is not taken as a seek.
                if (ViewUtils.isInScrollingContainer(this)) {
                    downX = event.getX();
                } else {
                    setPressed(true);
                    startTracking();
                    updateProgressFromTouch(event);
                    ViewUtils.attemptClaimDrag(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    updateProgressFromTouch(event);
                } else if (Math.abs(event.getX() - downX) > touchSlop) {
                    setPressed(true);
                    startTracking();
                    updateProgressFromTouch(event);
                    ViewUtils.attemptClaimDrag(this);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap that never started tracking still gets a start, update and stop, so the
                // listener sees both callbacks and the tapped position is applied.
                if (!tracking) {
                    startTracking();
                    updateProgressFromTouch(event);
                    stopTracking();
                } else {
                    updateProgressFromTouch(event);
                    stopTracking();
                    setPressed(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel applies no new progress; it only ends the tracking that was started.
                if (tracking) {
                    stopTracking();
                    setPressed(false);
                }
                break;
        }

        // Every action is consumed so that later events of the gesture keep arriving here.
        return true;
    }

    // each step is stored as 100 internal units so that moving between steps can be animated
    @Override
    public void setMax(int max) {
        // For example, setMax(5) stores 500, and getMax then returns 500 raw units.
        super.setMax(max * 100);
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        // The base class does not get this listener.
        this.changeListener = listener;
    }

    @Override
    public int getProgress() {
        // Converts raw units to steps; for example, 250 gives 250 / 100 = 2.
        return Math.round(super.getProgress() / 100);
    }

    private void startTracking() {
        tracking = true;
        if (changeListener != null) {
            changeListener.onStartTrackingTouch(this);
        }
    }

    private void stopTracking() {
        tracking = false;
        if (changeListener != null) {
            changeListener.onStopTrackingTouch(this);
        }
    }

    /**
     * Maps the touch x to a fraction of the padded width, clamped to 0 and 1 at the paddings, and
     * scales it to raw units.
     */
    private void updateProgressFromTouch(MotionEvent event) {
        final int width = getWidth();
        final int available = width - getPaddingLeft() - getPaddingRight();
        final int x = (int) event.getX();

        float scale;
        float progress = 0;

        if (x < getPaddingLeft()) {
            scale = 0.0f;
        } else if (x > width - getPaddingRight()) {
            scale = 1.0f;
        } else {
            // For example, a width of 540 with 20 px paddings leaves 500, and x 270 gives (270 -
            // 20) / 500 = 0.5.
            scale = (float) (x - getPaddingLeft()) / (float) available;
        }

        // Raw units, since getMax is not overridden; with max 500 and scale 0.5, progress is 250
        // and the target becomes round(2.5) * 100 = 300.
        final int max = getMax();

        progress += scale * max;
        // snap to the nearest whole step
        targetProgress = Math.round(progress / 100.0f) * 100;

        // While an animation runs, moves only update the target; down and up always restart the
        // animation.
        if (shouldUpdateProgress(event)) {
            animateTo(targetProgress);
        }
    }

    private void animateTo(int progress) {
        if (animator.isRunning()) {
            animator.cancel();
        }
        // Starts from the current raw progress, so a redirected animation continues from where the
        // thumb is.
        progressHolder.setIntValues(getAnimatingProgress(), progress);
        animator.start();
    }

    private boolean shouldUpdateProgress(MotionEvent event) {
        int action = event.getAction();
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN || !animator.isRunning();
    }

    private int getAnimatingProgress() {
        return super.getProgress();
    }
}
