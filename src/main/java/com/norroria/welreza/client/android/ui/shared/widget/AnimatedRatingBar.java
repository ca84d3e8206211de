/*
 * Rating bar that animates its progress toward the touched position instead of jumping there. It
 * reports the rating to its listener only once the movement settles. Touch handling decides when a
 * drag starts, either at once or, inside a scrolling container, after the touch slop, and
 * updateProgressFromTouch turns each position into a snapped targetProgress. A single
 * ObjectAnimator, retargeted through a shared PropertyValuesHolder, drives progress. Its end
 * callback chases a target that changed during a run, and either that callback or endDrag calls
 * the listener, whichever finds the animator idle.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

import ru.welreza.android.utils.ViewUtils;

public class AnimatedRatingBar extends AppCompatRatingBar {
    private static final Interpolator interpolator = new DecelerateInterpolator();
    private static final Property progressProperty = new Property<RatingBar, Integer>(Integer.class, "progress") {
        @Override
        public Integer get(RatingBar object) {
            return object.getProgress();
        }

        @Override
        public void set(RatingBar object, Integer value) {
            object.setProgress(value);
        }
    };
    /**
     * Shared with the animator; animateToProgress rewrites its start and end ints instead of
     * building a new animator.
     */
    private PropertyValuesHolder valuesHolder;
    private ObjectAnimator animator;
    /**
     * True between startDrag and endDrag; while it is set, a finished animation does not notify
     * the listener.
     */
    private boolean dragging;
    /**
     * Latest snapped progress from touch. MOVE events can change it while an animation runs, and
     * the end callback then animates on to it.
     */
    private int targetProgress;
    /**
     * Step size the caller asked for, returned by getStepSize, while the superclass is kept at
     * 0.01.
     */
    private float stepSize;
    /**
     * Kept here instead of in the superclass, so progress set by the animator is not reported.
     * Only this class calls it, always with fromUser true.
     */
    private OnRatingBarChangeListener changeListener;
    private float downX;
    private int touchSlop;

    public AnimatedRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public OnRatingBarChangeListener getOnRatingBarChangeListener() {
        return changeListener;
    }

    @Override
    public float getStepSize() {
        return stepSize;
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        valuesHolder = PropertyValuesHolder.ofInt(progressProperty, getProgress(), 1);
        animator = ObjectAnimator.ofInt(this, progressProperty, getProgress(), 1);
        animator.setValues(valuesHolder);
        animator.setInterpolator(interpolator);
        animator.setDuration(300L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If the target moved during this run, a follow-up animation starts. Otherwise the
                // rating has settled and is reported, unless a drag is still in progress.
                if (getProgress() != targetProgress) {
                    animateToProgress(targetProgress);
                } else if (changeListener != null && !dragging) {
                    changeListener.onRatingChanged(AnimatedRatingBar.this, getRating(), true);
                }
            }
        });
    }

    private void animateToProgress(int progress) {
        // Cancelling first lets a new target restart the animation from the current progress.
        if (animator.isRunning()) {
            animator.cancel();
        }
        valuesHolder.setIntValues(getProgress(), progress);
        animator.start();
    }

    @Override
    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.changeListener = listener;
    }

    @Override
    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
        // A 0.01 superclass step lets the animator set intermediate progress values; the caller's
        // step is kept only for getStepSize.
        super.setStepSize(0.01f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            // A lift with no drag before it counts as a tap: a drag that starts and ends at the
            // lift point.
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    updateProgressFromTouch(event);
                    endDrag();
                } else {
                    startDrag();
                    updateProgressFromTouch(event);
                    endDrag();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Inside a scrolling container the drag waits for horizontal movement beyond
                // touchSlop, so only the start x is recorded here.
                if (ViewUtils.isInScrollingContainer(this)) {
                    downX = event.getX();
                } else {
                    startDrag();
                    updateProgressFromTouch(event);
                    ViewUtils.attemptClaimDrag(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    updateProgressFromTouch(event);
                } else if (Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag();
                    updateProgressFromTouch(event);
                    ViewUtils.attemptClaimDrag(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    endDrag();
                }
                break;
        }
        return true;
    }

    private void startDrag() {
        dragging = true;
    }

    private void endDrag() {
        dragging = false;
        // While the animator is still running, its end callback reports the rating instead, so the
        // report waits until progress settles.
        if (!animator.isRunning() && changeListener != null) {
            changeListener.onRatingChanged(this, getRating(), true);
        }
    }

    private void updateProgressFromTouch(MotionEvent event) {
        int width = getWidth();
        int padding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        int availableWidth = width - padding - rightPadding;
        int x = (int) event.getX();
        float scale;
        float progress = 0;
        float offset = 0.0f;
        // A point left of the content area maps to 0 and one right of it to the full max, both
        // without the offset.
        if (x < padding) {
            scale = 0.0f;
        } else if (x > width - rightPadding) {
            scale = 1.0f;
        } else {
            // The 1.10 offset pushes a point that lies exactly on a block boundary into the next
            // block. Example with max 500, padding 0 and width 1000: x = 200 gives scale 0.2,
            // progress 101.1, ceil(1.011) = 2 and a target of 200; x = 250 gives 126.1 and also
            // 200.
            offset = 1.10f;
            scale = (float) (x - padding) / (float) availableWidth;
        }
        progress += offset;
        progress += scale * getMax();
        // rounded up to a multiple of 100 progress units, no higher than max
        targetProgress = Math.min(getMax(), (int) (Math.ceil(progress * 0.01f) / 0.01000000000000000f));

        if (shouldUpdateProgress(event)) {
            animateToProgress(targetProgress);
        }
    }

    /**
     * MOVE events during a running animation only update targetProgress and leave the end callback
     * to chase it; DOWN and UP always restart toward the new target.
     */
    private boolean shouldUpdateProgress(MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_DOWN || !animator.isRunning();
    }
}
