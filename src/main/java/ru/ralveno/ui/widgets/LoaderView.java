/*
 * Inflates a layout with a blue and a red block and slides them in opposite directions by a fixed
 * offset. Each call to playAnimation builds a fresh AnimatorSet for one direction. It hands this
 * view and that direction to an AnimationListener. The first forward run starts as soon as the
 * view is constructed.
 */
package ru.ralveno.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import ru.ralveno.sdk.R;

import animation.AnimationListener;

public class LoaderView extends FrameLayout {
    public AnimatorSet animatorSet;
    public View redBlock;
    public View blueBlock;
    /**
     * Pixel distance each block moves, read from a dimension resource before the first animation
     * is built.
     */
    public float blockOffset;

    public LoaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Forward moves the block to the given offset with overshoot over 400 ms, and reverse returns
     * it to 0 with deceleration over 300 ms. With an offset of 48 px, blue goes to +48 and red to
     * -48.
     */
    public final Animator createAnimator(final View block, final float offset, final boolean isReverse) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(block, "translationX", isReverse ? 0 : offset);
        animator.setInterpolator(isReverse ? new DecelerateInterpolator() : new OvershootInterpolator());
        animator.setDuration(isReverse ? 300 : 400);
        return animator;
    }

    public final void initViews() {
        inflate(getContext(), R.layout.view_loader, this);
        final int padding = getResources().getDimensionPixelSize(R.dimen.padding_small);
        setPadding(padding, padding, padding, padding);
        blueBlock = findViewById(R.id.block_blue);
        redBlock = findViewById(R.id.block_red);
        // Must be read before playAnimation, because createAnimator uses it as the target
        // translation.
        blockOffset = getResources().getDimensionPixelSize(R.dimen.loader_block_size_with_space);
        playAnimation(false);
    }

    public void playAnimation(final boolean isReverse) {
        // The Z order swaps with direction: red is on top while moving out and blue is on top
        // while moving back.
        blueBlock.setZ(isReverse ? 1 : 0);
        redBlock.setZ(isReverse ? 0 : 1);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                createAnimator(blueBlock, blockOffset, isReverse),
                createAnimator(redBlock, -blockOffset, isReverse)
        );
        // A new set is built per call, so this field always refers to the most recently started
        // run.
        animatorSet.addListener(new AnimationListener(this, isReverse));
        if (animatorSet != null) {
            try {
                animatorSet.start();
            } catch (final Exception ignored) {
                //ignored
            }
        }
    }
}
