/*
 * Hosts the email subscription dialog as a passive view. The presenter chosen by the behavior code
 * calls back into it to set texts, visibility, buttons and the keyboard, to pick which panel of
 * the view animator is shown, and to run content animations. The behavior, email argument, current
 * state, inserted email and pending actions are @State fields and survive recreation, while
 * pending states and the state table live only in memory. Positive and negative clicks, email
 * edits and the end of callback animations are forwarded to the presenter, and the injected
 * EventBus lets the presenter post events through the dialog.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.b.c.a.f;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseMvpDialog;
import com.norroria.welreza.client.android.ui.setting.notifications.NotificationsComponent;
import com.norroria.welreza.client.android.ui.shared.StringSetBundler;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;
import com.norroria.welreza.client.android.util.ToastFactory;

import icepick.State;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.utils.DialogUtils;
import ru.welreza.android.utils.KeyboardUtils;
import ru.welreza.android.utils.ViewUtils;

public class EmailSubscribeDialog extends BaseMvpDialog implements EmailSubscribeView {

    private static final String TAG = EmailSubscribeDialog.class.getName();

    @BindView(R.id.focus_eater)
    View mFocusEater;
    @BindView(R.id.animator)
    ViewAnimator mAnimator;
    @BindView(R.id.input_text)
    View mInputTextView;
    @BindView(R.id.progress)
    View mProgressView;
    @BindView(R.id.primary_message)
    TextView mPrimaryMessage;
    @BindView(R.id.secondary_message)
    TextView mSecondaryMessage;
    @BindView(R.id.input_view)
    ClearProgressInputView mInputView;

    @Inject
    EventBus eventBus;

    /**
     * Actions still waiting to run, kept across recreation through StringSetBundler;
     * pendingStates, by contrast, is sorted and starts empty each time.
     */
    @State(StringSetBundler.class)
    Set<String> mPendingActions = new HashSet<>();
    private final TreeSet<Integer> pendingStates = new TreeSet<>();

    /**
     * State table set by the presenter; it stays null until setStates is called.
     */
    private SparseArray<EmailState> states;

    @State int mCurrentState;
    @State int mBehavior;
    @State String mEmailArg;
    @State String mInsertedEmail;

    /**
     * True while an animation started through this dialog is running; animationStateListener keeps
     * it up to date.
     */
    private boolean animating;

    /**
     * Keeps the flag behind isAnimating. It removes itself on end or cancel, so a reused animator
     * does not keep old listeners, but it stays attached through pause and resume.
     */
    private final AnimatorListenerAdapter animationStateListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationCancel(Animator animation) {
            animating = false;
            animation.removeListener(this);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animating = false;
            animation.removeListener(this);
        }

        @Override
        public void onAnimationPause(Animator animation) {
            animating = false;
        }

        @Override
        public void onAnimationResume(Animator animation) {
            animating = true;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            animating = true;
        }
    };

    /**
     * Added only by playAnimationWithCallback. It notifies the presenter on end, which Android's
     * Animator also reports after a cancel.
     */
    private final AnimatorListenerAdapter animationEndListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation) {
            ((EmailSubscribePresenter) getPresenter()).onAnimationFinished();
            animation.removeListener(this);
        }
    };

    /**
     * Behavior and email are set before show so createPresenter can choose a presenter; without an
     * email the argument stays null.
     */
    public static void showDialog(FragmentManager fm, int behavior) {
        showDialog(fm, behavior, null);
    }

    public static void showDialog(FragmentManager fm, int behavior, String email) {
        EmailSubscribeDialog dialog = new EmailSubscribeDialog();
        dialog.setBehavior(behavior);
        dialog.setEmailArg(email);
        dialog.show(fm, TAG);
    }

    /**
     * The base injection runs first, then the notifications component fills eventBus.
     */
    @Override
    public void injectDependencies() {
        super.injectDependencies();
        ((NotificationsComponent) getComponent(NotificationsComponent.class)).inject(this);
    }

    public void setBehavior(int behavior) {
        this.mBehavior = behavior;
    }

    public void setEmailArg(String email) {
        this.mEmailArg = email;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_email_subscribe;
    }

    /**
     * Behavior codes 1 to 6 each select a presenter from the notifications component. Any other
     * value, including the default 0 when setBehavior was never called, throws.
     */
    public EmailSubscribePresenter createPresenter() {
        switch (mBehavior) {
            case 1:
                return ((NotificationsComponent) getComponent(NotificationsComponent.class)).askPresenter();
            case 2:
                return ((NotificationsComponent) getComponent(NotificationsComponent.class)).changePresenter();
            case 3:
                return ((NotificationsComponent) getComponent(NotificationsComponent.class)).recoverPresenter();
            case 4:
                return ((NotificationsComponent) getComponent(NotificationsComponent.class)).disablePushPresenter();
            case 5:
                return ((NotificationsComponent) getComponent(NotificationsComponent.class)).paymentSuccessPresenter();
            case 6:
                return ((NotificationsComponent) getComponent(NotificationsComponent.class)).paymentFailPresenter();
            default:
                throw new IllegalStateException("Unsupported behavior");
        }
    }

    @Override
    public f providePresenter() {
        return createPresenter();
    }

    @Override public boolean isAnimating() {
        return animating;
    }

    @Override public LayoutTransition getContentTransition() {
        return mContent.getLayoutTransition();
    }

    /**
     * The animation targets the content container, and only the state listener is attached, so the
     * presenter gets no finish callback.
     */
    @Override public void playAnimation(Animator animator) {
        animator.addListener(animationStateListener);
        animator.setTarget(mContent);
        animator.start();
    }

    /**
     * Same as playAnimation, but animationEndListener also notifies the presenter when the
     * animation ends.
     */
    @Override public void playAnimationWithCallback(Animator animator) {
        animator.addListener(animationStateListener);
        animator.addListener(animationEndListener);
        animator.setTarget(mContent);
        animator.start();
    }

    @Override public int getCurrentState() {
        return mCurrentState;
    }

    @Override public void setCurrentState(int state) {
        mCurrentState = state;
    }

    @Override public Set<String> getPendingActions() {
        return mPendingActions;
    }

    @Override public void addPendingAction(String action) {
        mPendingActions.add(action);
    }

    @Override public void removePendingAction(String action) {
        mPendingActions.remove(action);
    }

    @Override public TreeSet<Integer> getPendingStates() {
        return pendingStates;
    }

    @Override public void addPendingState(int state) {
        pendingStates.add(state);
    }

    @Override public SparseArray<EmailState> getStates() {
        return states;
    }

    @Override public void setStates(SparseArray<EmailState> actual) {
        states = actual;
    }

    @Override public String getInputText() {
        return mInputView.getText().toString();
    }

    @Override public boolean isInputVisible() {
        return mInputView.getVisibility() == View.VISIBLE;
    }

    @Override public void postEvent(Event event) {
        eventBus.post(event);
    }

    /**
     * A resource id of 0 leaves the current text unchanged, so the presenter can change only
     * visibility. The other text setters follow the same rule.
     */
    @Override public void setTitleText(int stringResId) {
        if (stringResId != 0) {
            mTitleView.setText(stringResId);
        }
    }

    @Override public void setTitleVisible(boolean visible) {
        ViewUtils.setVisible(mTitleView, visible);
    }

    @Override public void setPrimaryMessageText(int stringResId) {
        if (stringResId != 0) {
            mPrimaryMessage.setText(stringResId);
        }
    }

    @Override public void setPrimaryMessageVisible(boolean visible) {
        ViewUtils.setVisible(mPrimaryMessage, visible);
    }

    @Override public void setSecondaryMessageText(int stringResId) {
        if (stringResId != 0) {
            mSecondaryMessage.setText(stringResId);
        }
    }

    @Override public void setSecondaryMessageVisible(boolean visible) {
        ViewUtils.setVisible(mSecondaryMessage, visible);
    }

    @Override public void setPositiveButtonText(int stringResId) {
        if (stringResId != 0) {
            mPositiveButton.setText(stringResId);
        }
    }

    @Override public void setPositiveButtonVisible(boolean visible) {
        ViewUtils.setVisible(mPositiveButton, visible);
    }

    @Override
    public void setPositiveButtonEnabled(boolean visible) {
        mPositiveButton.setEnabled(visible);
    }

    /**
     * Toggles only the button's background drawable; the button itself keeps its place in the
     * layout.
     */
    @Override public void setPositiveButtonBackgroundVisible(boolean visible) {
        mPositiveButton.getBackground().setVisible(visible, false);
    }

    @Override public boolean onPositiveClick() {
        ((EmailSubscribePresenter) getPresenter()).onPositiveClick();
        return true;
    }

    @Override public void setNegativeButtonText(int stringResId) {
        if (stringResId != 0) {
            mNegativeButton.setText(stringResId);
        }
    }

    @Override public void setNegativeButtonVisible(boolean visible) {
        ViewUtils.setVisible(mNegativeButton, visible);
    }

    @Override public boolean onNegativeClick() {
        ((EmailSubscribePresenter) getPresenter()).onNegativeClick();
        return true;
    }

    @Override
    public void setNegativeButtonEnabled(boolean visible) {
        mNegativeButton.setEnabled(visible);
    }

    @Override public void setNegativeButtonBackgroundVisible(boolean visible) {
        mNegativeButton.getBackground().setVisible(visible, false);
    }

    @Override public void setButtonsVisible(boolean visible) {
        ViewUtils.setVisible(mButtonsContainer, visible);
    }

    /**
     * Does nothing before the view exists. Showing the keyboard targets the focused view; hiding
     * it passes the focus eater along with the focused view.
     */
    @Override public void setKeyboardShown(boolean focusInput) {
        View root = getView();
        if (root == null) {
            return;
        }
        if (focusInput) {
            KeyboardUtils.showKeyboard(root.findFocus());
        } else {
            KeyboardUtils.hideKeyboard(root.findFocus(), mFocusEater);
        }
    }

    /**
     * States map to animator children. State 2 shows the progress view and hides the title. States
     * 1 and 3 share the input text child and differ only in which is visible: 1 shows the input
     * field and hides the secondary message, 3 does the reverse. The child is switched only when
     * it differs from the one already displayed.
     */
    @Override public void showState(int state) {
        int child = -1;
        switch (state) {
            case 2:
                child = mAnimator.indexOfChild(mProgressView);
                ViewUtils.hide(mTitleView);
                break;
            case 3:
                child = mAnimator.indexOfChild(mInputTextView);
                ViewUtils.hide(mInputView);
                ViewUtils.show(mSecondaryMessage);
                break;
            case 1:
                child = mAnimator.indexOfChild(mInputTextView);
                ViewUtils.show(mInputView);
                ViewUtils.hide(mSecondaryMessage);
                break;
        }
        if (mAnimator.getDisplayedChild() != child) {
            mAnimator.setDisplayedChild(child);
        }
    }

    @Override public void setInputText(String email) {
        mInputView.setText(email);
    }

    @Override public void close() {
        dismiss();
    }

    @Override public String getInsertedEmail() {
        return mInsertedEmail;
    }

    @Override public void setInsertedEmail(String email) {
        mInsertedEmail = email;
    }

    @Override public void showEmailInsertedMessage() {
        showToast(ToastFactory.make(getContext(), R.string.clipboard_email_inserted));
    }

    @Override public String getEmailArg() {
        return mEmailArg;
    }

    /**
     * Window setup runs after the base call, once the dialog exists.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DialogUtils.setupWindow(getDialog());
    }

    /**
     * Called for each text change in the email field through the binding's afterTextChanged; the
     * presenter gets the whole current text.
     */
    @OnTextChanged(R.id.email)
    public void onEmailChanged(Editable editable) {
        ((EmailSubscribePresenter) getPresenter()).onEmailChanged(editable.toString());
    }
}
