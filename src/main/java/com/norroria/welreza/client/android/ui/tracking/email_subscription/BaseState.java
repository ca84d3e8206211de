/*
 * Models one screen of the email dialog. The constructor reads a layout type, three string
 * resources, an animator and two button actions from subclass hooks, and stores the actions in a
 * SparseArray under POSITIVE_KEY and NEGATIVE_KEY. apply() pushes these values to an
 * EmailSubscribeDialogView, either at once or, when animating, after the exit animation ends and
 * before the enter animation starts. Subclasses may register extra actions with add(), and
 * getAction() looks any of them up by key.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.SparseArray;

public abstract class BaseState {

    /**
     * A zero resource id means the element is hidden, and applyUiChanges compares against it.
     */
    protected static final int GONE = 0;

    /**
     * Keys for the two button actions; extra keys passed to add() must differ from these, because
     * put replaces an existing entry.
     */
    public static final int POSITIVE_KEY = 15;
    public static final int NEGATIVE_KEY = 16;

    private final SparseArray<BaseAction> mActions = new SparseArray<>();
    private final int mLayoutType;
    @StringRes
    private final int mTitle;
    @StringRes
    private final int mPrimaryMessage;
    @StringRes
    private final int mSecondaryMessage;
    private final BaseAnimator mAnimator;

    public BaseState() {
        mLayoutType = getLayoutType();
        mTitle = getTitle();
        mPrimaryMessage = getPrimaryMessage();
        mSecondaryMessage = getSecondaryMessage();
        mAnimator = getAnimator();
        add(POSITIVE_KEY, getPositive());
        add(NEGATIVE_KEY, getNegative());
    }

    public void apply(@NonNull final EmailSubscribeDialogView view, boolean animate) {
        if (animate && !mAnimator.mSkip) {
            applyWithAnimation(view);
        } else {
            applyUiChanges(view);
        }
    }

    private void applyWithAnimation(@NonNull final EmailSubscribeDialogView view) {
        final Animator exitAnim = mAnimator.mExitAnim;
        // The UI is switched only when the exit animation ends, so the old content is animated out
        // before it changes.
        exitAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                applyUiChanges(view);
                Animator anim = mAnimator.mEnterAnim;
                LayoutTransition lt = view.getLayoutTransitions();
                if (lt != null) {
                    // start the enter animation only after the layout change has finished
                    removeFadeAnimations(lt);
                    // Example: a 300 ms change-disappearing duration delays the enter animation by
                    // 300 ms. The delay stays set on the reused enter animator.
                    long duration = lt.getDuration(LayoutTransition.CHANGE_DISAPPEARING);
                    anim.setStartDelay(duration);
                }
                view.startEnterAnimation(anim);
                // The exit animator is reused on each apply, so the listener is removed to stop it
                // from firing again on later runs.
                animation.removeListener(this);
            }
        });
        view.startExitAnimation(exitAnim);
    }

    private void applyUiChanges(@NonNull final EmailSubscribeDialogView view) {
        view.setLayoutType(mLayoutType);

        view.setTitle(mTitle);
        // The text is set even for GONE; visibility alone hides the element.
        view.showTitle(mTitle != GONE);

        view.setPrimaryMessage(mPrimaryMessage);
        view.showPrimaryMessage(mPrimaryMessage != GONE);

        view.setSecondaryMessage(mSecondaryMessage);
        view.showSecondaryMessage(mSecondaryMessage != GONE);

        BaseAction positiveAction = getAction(POSITIVE_KEY);
        view.setPositiveButtonText(positiveAction.mButtonText);
        view.showPositiveButton(positiveAction.mVisible);
        view.showPositiveButtonAnimation(false);
        // DEFAULT leaves the button's current enabled flag unchanged; only ENABLE or DISABLE
        // overwrite it.
        if (positiveAction.mButtonEnable != BaseAction.ButtonState.DEFAULT) {
            view.setPositiveButtonEnable(positiveAction.mButtonEnable == BaseAction.ButtonState.ENABLE);
        }
        BaseAction negativeAction = getAction(NEGATIVE_KEY);
        view.setNegativeButtonText(negativeAction.mButtonText);
        view.showNegativeButton(negativeAction.mVisible);
        view.showNegativeButtonAnimation(false);
        if (negativeAction.mButtonEnable != BaseAction.ButtonState.DEFAULT) {
            view.setNegativeButtonEnable(negativeAction.mButtonEnable == BaseAction.ButtonState.ENABLE);
        }
        // The button row is hidden only when both actions are invisible.
        view.showButtons(positiveAction.mVisible || negativeAction.mVisible);
    }

    @NonNull
    public BaseAction getAction(int key) {
        BaseAction action = mActions.get(key);
        // A missing key throws instead of returning null, so callers need no null check.
        if (action == null) {
            throw new IllegalArgumentException("getAction(int key) with nonexistent key " + key);
        } else {
            return action;
        }
    }

    protected void add(int key, @NonNull BaseAction action) {
        mActions.put(key,action);
    }

    /**
     * Clears the appearing and disappearing animators only when both are set; after the first call
     * both are null, so later calls change nothing.
     */
    private static void removeFadeAnimations(@NonNull LayoutTransition lt) {
        Animator fadeIn = lt.getAnimator(LayoutTransition.APPEARING);
        Animator fadeOut = lt.getAnimator(LayoutTransition.DISAPPEARING);
        if (fadeIn != null && fadeOut != null) {
            lt.setAnimator(LayoutTransition.APPEARING, null);
            lt.setAnimator(LayoutTransition.DISAPPEARING, null);
        }
    }

    protected abstract int getLayoutType();

    @StringRes
    protected abstract int getTitle();

    @StringRes
    protected abstract int getPrimaryMessage();

    @StringRes
    protected abstract int getSecondaryMessage();

    @NonNull
    protected abstract BaseAction getPositive();

    @NonNull
    protected abstract BaseAction getNegative();

    /**
     * Called from the constructor; override it to use another animator.
     */
    protected BaseAnimator getAnimator() {
        return new FadeOutFadeInAnimator();
    }
}
