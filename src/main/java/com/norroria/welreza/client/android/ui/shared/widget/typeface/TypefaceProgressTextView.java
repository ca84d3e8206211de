/*
 * Text view that swaps its left or right compound drawable for a progress spinner while loading.
 * setLoading builds an AnimatorSet in which the current drawable fades out first. The compound
 * drawable is swapped in the fade-out's end listener, and then the other drawable fades in. Both
 * drawables share the same bounds, so the swap keeps the same slot beside the text.
 */
package com.norroria.welreza.client.android.ui.shared.widget.typeface;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.ProgressDrawable;

import ru.welreza.android.utils.AnimatorUtils;

public class TypefaceProgressTextView extends TypefaceCheckedTextView {

    private boolean loading;

    /**
     * When true the right-hand compound drawable is used; otherwise the left-hand one is used.
     */
    private boolean inverted;

    private Drawable textDrawable;
    private ProgressDrawable progressDrawable;

    private AnimatorSet animatorSet;

    /**
     * Runs when the text drawable has faded out; installs the spinner and starts it spinning
     * before its fade-in.
     */
    private final Animator.AnimatorListener showProgressListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            setCompound(progressDrawable);
            progressDrawable.start();
        }
    };

    /**
     * Runs when the spinner has faded out; stops it before restoring the text drawable.
     */
    private final Animator.AnimatorListener hideProgressListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            progressDrawable.stop();
            setCompound(textDrawable);
        }
    };


    public TypefaceProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.TypefaceProgressTextView
            );
            inverted = a.getBoolean(R.styleable.TypefaceProgressTextView_inverted, false);
            a.recycle();
        }

        animatorSet = new AnimatorSet();
        // In getCompoundDrawables order index 0 is left and 2 is right, and the layout must set a
        // drawable on that side. mutate keeps the alpha changes made here from reaching other
        // views that share the same drawable resource.
        textDrawable = getCompoundDrawables()[inverted ? 2 : 0].mutate();
        progressDrawable = new ProgressDrawable(this.getContext());
        // setCompoundDrawables uses each drawable's own bounds, so the spinner copies the text
        // drawable's bounds to occupy the same space.
        progressDrawable.setBounds(textDrawable.getBounds());
    }

    private void setCompound(@NonNull Drawable drawable) {
        if (inverted) {
            setCompoundDrawables(null, null, drawable, null);
        } else {
            setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void setLoading(boolean loading) {
        // Repeated calls with the current value start no animation.
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        if (animatorSet.isRunning()) {
            // Ending a running set fires its end listeners, so a pending drawable swap completes
            // before the new set begins.
            animatorSet.end();
        }
        animatorSet = new AnimatorSet();
        Animator hideAnimator = AnimatorUtils.createAlphaAnimator(
                loading ? textDrawable : progressDrawable,
                255, 0);
        Animator showAnimator = AnimatorUtils.createAlphaAnimator(
                loading ? progressDrawable : textDrawable,
                0, 255);
        hideAnimator.addListener(loading ? showProgressListener : hideProgressListener);
        // The delay is in milliseconds: hiding the spinner waits 200 ms, while showing it starts
        // at once.
        hideAnimator.setStartDelay(loading ? 0 : 200);
        animatorSet.playSequentially(hideAnimator, showAnimator);
        animatorSet.start();
    }
}
