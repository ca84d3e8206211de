/*
 * Displays read-only text with a hint that moves between two places. While the text is empty, the
 * hint sits where the text goes; once text appears, the hint slides and scales into a label slot
 * while the text fades in, and the reverse happens when the text is cleared. createInputView
 * builds the label hint and a frame that stacks the in-place hint under the text view, and it
 * starts the text hidden. onTextChangedInternal calls animateHintSwap only when emptiness changes.
 * One shared AnimatorSet is cancelled before each new swap and ended on state restore, so the
 * views settle in their final state.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.norroria.welreza.client.android.R;

public class ClearProgressTextView extends ClearProgressView {

    private TextView inputView;

    private TextView hintView;

    private TextView animatedHintView;

    /**
     * Starts false to match the text view being hidden at first; it records which of the two hint
     * positions is showing.
     */
    private boolean hasText;

    private AnimatorSet animatorSet = new AnimatorSet();

    @CallSuper
    @Override
    protected void onTextChangedInternal() {
        super.onTextChangedInternal();
        boolean newHasText = !TextUtils.isEmpty(getText());
        // Only changes in emptiness animate: going from "" to "a" swaps the hint up, while going
        // from "a" to "ab" returns here.
        if (newHasText == hasText) {
            return;
        }
        hasText = newHasText;
        if (newHasText) {
            animateHintSwap(animatedHintView, hintView, inputView, true);
        } else {
            // Going down, the text fades out first and then the label hint moves back into the
            // field.
            animateHintSwap(hintView, animatedHintView, inputView, false);
        }
    }

    @Override
    protected View createInputView(Context context, AttributeSet attrs) {
        LinearLayout hintTextContainer = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_clear_progress_default_hint_text_view, this, false);

        hintView = (TextView) hintTextContainer.getChildAt(0);
        // The layout must hold the label at child 0 and, at child 1, a FrameLayout with the
        // in-place hint as its first child; any other shape fails these casts.
        FrameLayout inputTextContainer = (FrameLayout) hintTextContainer.getChildAt(1);
        animatedHintView = (TextView) inputTextContainer.getChildAt(0);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearProgressInput);
            @LayoutRes int inputLayoutId = typedArray.getResourceId(R.styleable.ClearProgressInput_inputLayout, 0);
            if (inputLayoutId != 0) {
                inputView = (TextView) LayoutInflater.from(context).inflate(inputLayoutId, this, false);
            }
            typedArray.recycle();
        }
        if (inputView == null) {
            // default, if none specific
            inputView = createDefaultTextView(context);
        }

        // Added after the in-place hint, so the text draws on top of it inside the same frame.
        inputTextContainer.addView(inputView);
        // getTextSize returns pixels, hence COMPLEX_UNIT_PX. Matching the sizes makes the in-place
        // hint look like the text it stands in for.
        animatedHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputView.getTextSize());

        inputView.setVisibility(View.INVISIBLE);

        return hintTextContainer;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);

        // Jumps any running swap to its end so that visibility and transforms match the restored
        // text at once.
        endAnimation();
    }

    @Override
    public void setHint(@Nullable CharSequence hint) {
        // Both hint views carry the same text, so the swap reads as one label moving.
        hintView.setText(hint);
        animatedHintView.setText(hint);
    }

    @Override
    public void setSelection(int start) {
        // do nothing. no input selection
    }

    @Override
    public void setText(@StringRes int text) {
        inputView.setText(text);
    }

    @Override
    public void setText(@Nullable CharSequence text) {
        inputView.setText(text);
    }

    @Override
    public void setTextKeepState(@Nullable CharSequence text) {
        inputView.setTextKeepState(text);
    }

    @Override
    @NonNull
    public CharSequence getHint() {
        return hintView.getText();
    }

    @Override
    @NonNull
    public TextView getInputView() {
        return inputView;
    }

    @Override
    @NonNull
    public CharSequence getText() {
        return inputView.getText();
    }

    private void animateHintSwap(final TextView movingView, final TextView targetView, final TextView fadingView, final boolean isUp) {
        final int movingViewXY[] = new int[2];
        int targetViewXY[] = new int[2];

        // Cancelling runs the listener's end logic for a previous swap and puts its translation
        // and scale back. This has to happen before the locations below are measured, because
        // getLocationInWindow includes those transforms.
        animatorSet.cancel();

        movingView.getLocationInWindow(movingViewXY);
        targetView.getLocationInWindow(targetViewXY);

        final float oldTranslationX = movingView.getTranslationX();
        final float oldTranslationY = movingView.getTranslationY();
        final float oldScaleX = movingView.getScaleX();
        final float oldScaleY = movingView.getScaleY();
        final float oldPivotX = movingView.getPivotX();
        final float oldPivotY = movingView.getPivotY();

        // The ratio of target to moving text size: a 12px label and a 16px in-place hint give 0.75
        // going up and about 1.33 going down. With the pivot set to 0,0 at start, scaling keeps
        // the top-left corner fixed, which is the point the translation aligns.
        float scale = targetView.getTextSize() / movingView.getTextSize();

        ObjectAnimator translateX = ObjectAnimator.ofFloat(movingView, View.TRANSLATION_X, targetViewXY[0] - movingViewXY[0]);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(movingView, View.TRANSLATION_Y, targetViewXY[1] - movingViewXY[1]);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(movingView, View.SCALE_X, scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(movingView, View.SCALE_Y, scale);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(fadingView, View.ALPHA, isUp ? 1 : 0);
        alpha.setDuration(150);
        alpha.setInterpolator(isUp ? new DecelerateInterpolator(): new AccelerateInterpolator());

        animatorSet = new AnimatorSet();

        animatorSet.setDuration(200);
        animatorSet.setInterpolator(isUp ? new DecelerateInterpolator(): new AccelerateInterpolator());
        AnimatorSet.Builder b = animatorSet.play(translateX).with(translateY).with(scaleX).with(scaleY);

        // Going up, the hint moves first and the text then fades in; going down, the text fades
        // out before the hint moves.
        if (isUp) {
            b.before(alpha);
        } else {
            b.after(alpha);
        }

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // The end handler only assigns fixed values, so running it for a cancel as well
                // leaves the same final state.
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                movingView.setVisibility(View.INVISIBLE);
                targetView.setVisibility(View.VISIBLE);
                fadingView.setVisibility(isUp ? View.VISIBLE : View.INVISIBLE);
                fadingView.setAlpha(1);
                // Translation, scale and pivot are put back so the hidden moving view returns to
                // its own slot, ready to be the target of the next swap.
                movingView.setTranslationX(oldTranslationX);
                movingView.setTranslationY(oldTranslationY);
                movingView.setScaleX(oldScaleX);
                movingView.setScaleY(oldScaleY);
                movingView.setPivotX(oldPivotX);
                movingView.setPivotY(oldPivotY);

            }

            @Override
            public void onAnimationStart(Animator animation) {
                movingView.setPivotX(0);
                movingView.setPivotY(0);

                movingView.setVisibility(View.VISIBLE);
                // The target is hidden while the moving copy travels, so only one hint is visible
                // at a time.
                targetView.setVisibility(View.INVISIBLE);

                fadingView.setVisibility(View.VISIBLE);
                fadingView.setAlpha(isUp ? 0 : 1);
            }
        });

        animatorSet.start();
    }

    protected void endAnimation() {
        // Jumps every animator to its final value, then the end listener restores the hint views.
        animatorSet.end();
    }

    /**
     * Used when no inputLayout attribute gives a custom layout; subclasses can override it.
     */
    protected TextView createDefaultTextView(Context context) {
        return (TextView) LayoutInflater.from(context).inflate(R.layout.layout_clear_progress_default_text_view, this, false);
    }

    protected ClearProgressTextView() throws NoSuchFieldException {
        super(null, null);
    }

    public ClearProgressTextView(Context context, AttributeSet attrs) throws NoSuchFieldException {
        super(context, attrs);
    }
}
