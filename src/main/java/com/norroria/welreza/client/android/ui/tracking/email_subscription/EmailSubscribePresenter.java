/*
 * Drives the email subscription dialog as a state machine over BaseState objects stored in the
 * view and keyed by int. Key 0 is fixed to an exit state, and the other keys come from subclasses
 * through getStates and getInitialState. A button press looks up an action on the current state
 * and moves to the key it yields; if the view is animating, the key is queued and applied from
 * onEnterAnimationEnd. Starting the update request records a pending action key in the view. A
 * disappear cancels both requests, so the next appear re-reads the notification state and either
 * advances or re-sends the update. Update outcomes are posted back after a fixed delay and handed
 * to subclass hooks.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.SparseArray;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl;
import com.norroria.welreza.client.android.base.view.LifeCycleContext;

import java.util.Set;
import java.util.TreeSet;

import ru.welreza.android.domain.model.ns.EmailSubscriptionStatus;
import ru.welreza.android.domain.model.ns.NotificationState;
import ru.welreza.android.domain.usecase.base.EmptySubscription;
import ru.welreza.android.domain.usecase.base.Subscription;
import ru.welreza.android.domain.usecase.setting.GetNotificationsState;
import ru.welreza.android.domain.usecase.setting.UpdateEmailSubscriptionStatus;
import ru.welreza.android.domain.usecase.ti.cb.GetEmailFromClipboard;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.SafeRunnable;

public abstract class EmailSubscribePresenter
    extends BasePresenterImpl<EmailSubscribeDialogView> {

    /**
     * Marker kept in the view's pending-action set while an update request is outstanding; its
     * presence on the next appear triggers a fresh status read.
     */
    private static final String KEY_GET_EMAIL_STATUS_ACTION = "KEY_GET_EMAIL_STATUS_ACTION";

    /**
     * Delay in milliseconds applied after each update outcome arrives, before the view reacts to
     * it.
     */
    private static final long MIN_PROGRESS_VISIBLE_TIME = 500;

    /**
     * Reserved key for ExitState; subclasses must not use 0 in their own map, since onAttachView
     * overwrites that entry.
     */
    private static final int EXIT_STATE_KEY = 0;

    /**
     * Starting with empty subscriptions keeps these fields non-null, so they can be queried and
     * cancelled before any request is made.
     */
    @NonNull
    private Subscription mUpdateEmailSubscriptionStatusSubscription = new EmptySubscription();
    @NonNull
    private Subscription mGetNotificationsStateSubscription = new EmptySubscription();

    @NonNull
    private final GetNotificationsState mGetNotificationsState;
    @NonNull
    private final UpdateEmailSubscriptionStatus mUpdateEmailSubscriptionStatus;
    @NonNull
    private final GetEmailFromClipboard mGetEmailFromClipboard;

    protected EmailSubscribePresenter(@NonNull GetNotificationsState getNotificationsState,
                                      @NonNull UpdateEmailSubscriptionStatus updateEmailSubscriptionStatus,
                                      @NonNull GetEmailFromClipboard getEmailFromClipboard) {
        mGetNotificationsState = getNotificationsState;
        mUpdateEmailSubscriptionStatus = updateEmailSubscriptionStatus;
        mGetEmailFromClipboard = getEmailFromClipboard;
    }

    @Override
    public void onAttachView(EmailSubscribeDialogView view, @LifeCycleContext int context) {
        super.onAttachView(view, context);

        // Key 0 is added here so every state map contains the exit state; for example, the
        // unsubscribe presenter's keys 1 to 4 become 0 to 4.
        final SparseArray<BaseState> states = getStates();
        states.put(EXIT_STATE_KEY, ExitState.get());

        view.setStates(states);
        // The initial state and the email argument are applied only for lifecycle context 0; for
        // other contexts the view keeps its existing current state and field contents.
        if (context == 0) {
            view.setCurrentState(getInitialState());

            final String emailArg = view.getEmailArg();
            if (emailArg != null) {
                view.setEmail(emailArg);
            }
        }
    }

    @Override
    public void onAppearView(EmailSubscribeDialogView view, @LifeCycleContext int context) {
        super.onAppearView(view, context);

        // Resumes work that was in flight before the view last disappeared; onDisappearView
        // cancelled those requests, so they must be restarted here.
        final Set<String> postponedActions = view.getPendingActions();
        if (postponedActions != null) {
            handlePendingActions(postponedActions);
        }

        // Re-applies the current state with false, whereas moveToState passes true; if the current
        // key has no entry, get returns null and apply throws.
        final BaseState state = view.getStates().get(view.getCurrentState());
        state.apply(view, false);

        // The clipboard is checked only for lifecycle context 1.
        if (context == 1) {
            mGetEmailFromClipboard.execute(mGetEmailFromClipboardCallback);
        }
    }

    @Override
    public void onDisappearView(boolean willAttach) {
        super.onDisappearView(willAttach);

        // A cancelled update leaves its pending action key in the view for onAppearView to pick
        // up.
        if (mUpdateEmailSubscriptionStatusSubscription.isSubscribed()) {
            mUpdateEmailSubscriptionStatusSubscription.unsubscribe();
        }

        if (mGetNotificationsStateSubscription.isSubscribed()) {
            mGetNotificationsStateSubscription.unsubscribe();
        }
    }

    public final void onPositive() {
        final EmailSubscribeDialogView view = getView();
        if (view != null) {
            BaseState currentDialogState = view.getStates().get(view.getCurrentState());
            // Looks up the action registered under key 15 on the current state and moves to the
            // state key its next() returns; onNegative does the same with key 16.
            final BaseAction action = currentDialogState.getAction(15);
            moveToState(view, action.next());
        }
    }

    public final void onNegative() {
        final EmailSubscribeDialogView view = getView();
        if (view != null) {
            BaseState currentDialogState = view.getStates().get(view.getCurrentState());
            final BaseAction action = currentDialogState.getAction(16);
            moveToState(view, action.next());
        }
    }

    public void onEmailChanged(@NonNull String text) {
        final EmailSubscribeDialogView view = getView();
        if (view != null) {
            // Positive is enabled only when the text matches Android's email pattern and also
            // differs from the email argument, so resubmitting the unchanged argument is blocked;
            // an empty string fails the pattern.
            final boolean isEmailCorrect = Patterns.EMAIL_ADDRESS.matcher(text).matches();
            final boolean isSameEmail = TextUtils.equals(view.getEmailArg(), text);
            view.setPositiveButtonEnable(isEmailCorrect && !isSameEmail);
        }
    }

    void onEnterAnimationEnd() {
        final EmailSubscribeDialogView view = getView();
        if (view != null) {
            final TreeSet<Integer> pendingStates = view.getPendingStates();

            // Only one queued state is applied per call, smallest key first; with keys 3 and 4
            // queued, 3 is applied now and 4 stays queued until this method runs again.
            if (pendingStates.size() > 0) {
                final int nextState = pendingStates.first();
                moveToState(view, nextState);
                pendingStates.remove(nextState);
            }
        }
    }

    /**
     * Changes state at once only when nothing is animating; otherwise the key is queued in the
     * view's sorted set.
     */
    protected final void moveToState(@NonNull EmailSubscribeDialogView view, int state) {
        if (!view.isAnimating()) {
            view.setCurrentState(state);
            final BaseState targetState = view.getStates().get(state);
            targetState.apply(view, true);
        } else {
            view.addPendingState(state);
        }
    }

    private void updateEmailStatus() {
        final EmailSubscribeDialogView view = getView();
        // Skips starting a second update while one is running; the email sent is the view's
        // current text.
        if (!mUpdateEmailSubscriptionStatusSubscription.isSubscribed() && view != null) {
            mUpdateEmailSubscriptionStatusSubscription =
                mUpdateEmailSubscriptionStatus.args(view.getEmail()).execute(mUpdateEmailCallback);
            // Marked after the request starts, so a disappear before the result arrives leaves the
            // marker for the next appear.
            view.addPendingAction(KEY_GET_EMAIL_STATUS_ACTION);
        }
    }

    private void getEmailStatus() {
        // Reads the stored notification state to learn whether an update sent before a disappear
        // took effect.
        if (!mGetNotificationsStateSubscription.isSubscribed()) {
            mGetNotificationsStateSubscription = mGetNotificationsState.execute(mGetNotificationStateCallback);
        }
    }

    private void handlePendingActions(@NonNull Set<String> pendingActions) {
        if (pendingActions.contains(KEY_GET_EMAIL_STATUS_ACTION)) {
            getEmailStatus();
        }
    }

    private void showKeyboard(boolean show) {
        if (getView() != null) {
            getView().showKeyboard(show);
        }
    }

    protected abstract int getInitialState();

    /**
     * Must return a map containing getInitialState's key and every key an action can lead to; key
     * 0 is added by onAttachView.
     */
    @NonNull
    protected abstract SparseArray<BaseState> getStates();

    /**
     * This hook and the two below run on the UI thread after the delay, for the invalid-email,
     * connection and default error outcomes respectively.
     */
    protected abstract void onUpdateInvalidEmail();

    protected abstract void onUpdateConnectionError();

    protected abstract void onUpdateDefaultError();

    private final UpdateEmailSubscriptionStatus.Callback
        mUpdateEmailCallback = new UpdateEmailSubscriptionStatus.Callback() {

        @Override
        public void onResult(@Nullable final NotificationState result) {
            // A null result is ignored, leaving the pending marker set and the state unchanged.
            if (result != null) {
                // After the delay, the marker is cleared, the success event carries the returned
                // state to the view, and onPositive advances from the current state.
                AppUtils.postToUiThreadDelayed(new SafeRunnable() {
                    @Override
                    protected void safeRun() throws Throwable {
                        EmailSubscribeDialogView view = getView();
                        if (view != null) {
                            view.removePendingAction(KEY_GET_EMAIL_STATUS_ACTION);
                            view.postEvent(new EmailSubscribeDialogView.SuccessEvent(result));
                        }

                        // Runs even when the view is gone; onPositive itself does nothing without
                        // a view.
                        onPositive();
                    }
                }, MIN_PROGRESS_VISIBLE_TIME);
            }
        }

        @Override
        public void onInvalidEmailError() {
            // Each error outcome follows the same pattern: clear the marker, post the matching
            // event, then call the subclass hook.
            AppUtils.postToUiThreadDelayed(new SafeRunnable() {
                @Override
                protected void safeRun() throws Throwable {
                    EmailSubscribeDialogView view = getView();
                    if (view != null) {
                        view.removePendingAction(KEY_GET_EMAIL_STATUS_ACTION);
                        view.postEvent(new EmailSubscribeDialogView.InvalidEmailEvent());
                    }

                    onUpdateInvalidEmail();
                }
            }, MIN_PROGRESS_VISIBLE_TIME);
        }

        @Override
        public void onConnectionError() {
            AppUtils.postToUiThreadDelayed(new SafeRunnable() {
                @Override
                protected void safeRun() throws Throwable {
                    EmailSubscribeDialogView view = getView();
                    if (view != null) {
                        view.removePendingAction(KEY_GET_EMAIL_STATUS_ACTION);
                        view.postEvent(new EmailSubscribeDialogView.ConnectionErrorEvent());
                    }

                    onUpdateConnectionError();
                }
            }, MIN_PROGRESS_VISIBLE_TIME);
        }

        @Override
        public void onError() {
            AppUtils.postToUiThreadDelayed(new SafeRunnable() {
                @Override
                protected void safeRun() throws Throwable {
                    EmailSubscribeDialogView view = getView();
                    if (view != null) {
                        view.removePendingAction(KEY_GET_EMAIL_STATUS_ACTION);
                        view.postEvent(new EmailSubscribeDialogView.DefaultErrorEvent());
                    }

                    onUpdateDefaultError();
                }
            }, MIN_PROGRESS_VISIBLE_TIME);
        }

        @Override
        public void onCompleted() {}

        @Override
        public void onFinished() {}
    };

    private final GetNotificationsState.Callback mGetNotificationStateCallback = new GetNotificationsState.Callback() {
        @Override
        public void onResult(@NonNull NotificationState notificationState) {
            if (getView() != null) {
                getView().removePendingAction(KEY_GET_EMAIL_STATUS_ACTION);
            }

            // Any confirmation status other than NOT_SUBSCRIBED counts as done, so the dialog
            // advances; otherwise the update is sent again with the current email.
            boolean isSubscribed =
                notificationState.getEmailStatus().getConfirmationStatus() != EmailSubscriptionStatus.NOT_SUBSCRIBED;
            if (isSubscribed) {
                onPositive();
            } else {
                updateEmailStatus();
            }
        }

        @Override
        public void onInvalidApiError() {

        }

        @Override
        public void onError() {
            // A failed read falls back to re-sending the update.
            updateEmailStatus();
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onFinished() {
        }
    };

    private final GetEmailFromClipboard.Callback mGetEmailFromClipboardCallback = new GetEmailFromClipboard.Callback() {
        @Override
        public void onResult(@NonNull String email) {
            final EmailSubscribeDialogView view = getView();
            // The clipboard email is inserted only into a visible, empty input, and only if it
            // differs from the last one inserted, so clearing the field does not bring the same
            // clipboard email back on the next check.
            if (view != null && view.isInputVisible() && TextUtils.isEmpty(view.getEmail())
                && !TextUtils.equals(view.getInsertedEmail(), email)) {
                view.setEmail(email);
                view.setInsertedEmail(email);
                view.showEmailInserted();
            }
        }
    };

    /**
     * Base for exit actions: a hidden button with no text that leads to EXIT_STATE_KEY; the three
     * subclasses below make it visible with a label.
     */
    protected class ExitInvisibleAction extends BaseAction {

        @Override
        protected
        @StringRes
        int getButtonText() {
            return 0;
        }

        @Override
        protected int getButtonEnable() {
            return 2;
        }

        @Override
        protected int getNextState() {
            return EXIT_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return false;
        }
    }

    protected final class CancelAction extends ExitInvisibleAction {

        @Override
        protected
        @StringRes
        int getButtonText() {
            return R.string.cancel;
        }

        @Override
        protected boolean getVisibility() {
            return true;
        }
    }

    protected final class OkExitAction extends ExitInvisibleAction {

        @Override
        protected
        @StringRes
        int getButtonText() {
            return R.string.ok;
        }

        @Override
        protected boolean getVisibility() {
            return true;
        }
    }

    protected final class NotNowAction extends ExitInvisibleAction {

        @Override
        protected
        @StringRes
        int getButtonText() {
            return R.string.not_now;
        }

        @Override
        protected boolean getVisibility() {
            return true;
        }
    }

    /**
     * Acting on this hides the keyboard and starts the update request; subclasses choose the
     * button text and the next state.
     */
    protected abstract class UpdateEmailAction extends BaseAction {

        @Override
        protected final void act() {
            showKeyboard(false);
            updateEmailStatus();
        }
    }
}
