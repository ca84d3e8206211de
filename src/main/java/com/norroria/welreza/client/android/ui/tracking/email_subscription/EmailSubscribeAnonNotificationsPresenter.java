/*
 * Runs the anonymous email subscription dialog as a state machine keyed by int, with five states
 * that each supply a layout type, string resources and a positive and negative action. It starts
 * in StarterState, whose apply calls onPositive and whose positive is the hidden
 * SubscribeAndGoToProgressAction with PROGRESS_STATE_KEY as its next state. Each of the
 * superclass's three update-failure callbacks picks a distinct error state here: invalid email,
 * connection error or default error. Only the connection error state offers a visible retry, and
 * that retry returns to progress.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.SparseArray;

import com.norroria.welreza.client.android.R;

import javax.inject.Inject;

import ru.welreza.android.domain.usecase.setting.GetNotificationsState;
import ru.welreza.android.domain.usecase.setting.UpdateEmailSubscriptionStatus;
import ru.welreza.android.domain.usecase.ti.cb.GetEmailFromClipboard;

public class EmailSubscribeAnonNotificationsPresenter extends EmailSubscribePresenter {

    /**
     * Keys run from 1 to 5, one per state. They share names but not all values with
     * EmailSendAgainAnonNotificationsPresenter's keys, where connection error is 5 and default
     * error is 6.
     */
    static final int STARTER_STATE_KEY = 1;
    static final int PROGRESS_STATE_KEY = 2;
    static final int INVALID_EMAIL_STATE_KEY = 3;
    static final int CONNECTION_ERROR_STATE_KEY = 4;
    static final int DEFAULT_ERROR_STATE_KEY = 5;

    @Inject
    protected EmailSubscribeAnonNotificationsPresenter(@NonNull GetNotificationsState getNotificationsState,
                                                         @NonNull UpdateEmailSubscriptionStatus updateEmailSubscriptionStatus,
                                                         @NonNull GetEmailFromClipboard getEmailFromClipboard) {
        super(getNotificationsState, updateEmailSubscriptionStatus, getEmailFromClipboard);
    }

    @Override
    @NonNull
    protected SparseArray<BaseState> getStates() {
        // A new SparseArray with new state instances is built on each call. Every key used by
        // getInitialState or by a getNextState override in this file appears here.
        SparseArray<BaseState> states = new SparseArray<>();

        states.put(STARTER_STATE_KEY, new StarterState());
        states.put(PROGRESS_STATE_KEY, new ProgressState());
        states.put(INVALID_EMAIL_STATE_KEY, new InvalidEmailState());
        states.put(CONNECTION_ERROR_STATE_KEY, new ConnectionErrorState());
        states.put(DEFAULT_ERROR_STATE_KEY, new DefaultErrorState());

        return states;
    }

    @Override
    protected int getInitialState() {
        return STARTER_STATE_KEY;
    }

    @Override
    protected void onUpdateInvalidEmail() {
        // With no view attached the callback makes no moveToState call, and the failure is not
        // shown.
        if (getView() != null) {
            moveToState(getView(), INVALID_EMAIL_STATE_KEY);
        }
    }

    @Override
    protected void onUpdateConnectionError() {
        if (getView() != null) {
            moveToState(getView(), CONNECTION_ERROR_STATE_KEY);
        }
    }

    @Override
    protected void onUpdateDefaultError() {
        if (getView() != null) {
            moveToState(getView(), DEFAULT_ERROR_STATE_KEY);
        }
    }

    /**
     * Entry state with no text, the empty animator, and layout type 2, which it shares with
     * ProgressState.
     */
    private final class StarterState extends BaseState {

        // Sends the request right away instead of showing a starter screen
        @Override
        public void apply(@NonNull EmailSubscribeDialogView v, boolean rotation) {
            // rotation is ignored, so every apply, including one made with rotation true, calls
            // onPositive again.
            onPositive();
        }

        @Override
        protected int getLayoutType() {
            return 2;
        }

        @StringRes
        @Override
        protected int getTitle() {
            return 0;
        }

        @StringRes
        @Override
        protected int getPrimaryMessage() {
            return 0;
        }

        @StringRes
        @Override
        protected int getSecondaryMessage() {
            return 0;
        }

        @Override
        @NonNull
        protected BaseAction getPositive() {
            // Invisible with text 0. Its next state is PROGRESS_STATE_KEY, and as an
            // UpdateEmailAction it carries the request.
            return new SubscribeAndGoToProgressAction();
        }

        @NonNull
        @Override
        protected BaseAction getNegative() {
            return EmptyInvisibleAction.get();
        }

        @Override
        protected BaseAnimator getAnimator() {
            return EmptyAnimator.get();
        }
    }

    /**
     * Reached when the update reports an invalid email. It shares the title of the other error
     * states but shows R.string.email_is_invalid, and it holds no UpdateEmailAction, so it offers
     * no resend with the same address.
     */
    private final class InvalidEmailState extends BaseState {

        @Override
        protected int getLayoutType() {
            return 3;
        }

        @StringRes
        @Override
        protected int getTitle() {
            return R.string.error_title_could_not_send_mail_to_confirm;
        }

        @StringRes
        @Override
        protected int getPrimaryMessage() {
            return R.string.email_is_invalid;
        }

        @StringRes
        @Override
        protected int getSecondaryMessage() {
            return 0;
        }

        @Override
        @NonNull
        protected BaseAction getPositive() {
            return new OkExitAction();
        }

        @NonNull
        @Override
        protected BaseAction getNegative() {
            return EmptyInvisibleAction.get();
        }
    }

    /**
     * Same layout type, title and actions as InvalidEmailState; only the primary message differs.
     */
    private final class DefaultErrorState extends BaseState {

        @Override
        protected int getLayoutType() {
            return 3;
        }

        @StringRes
        @Override
        protected int getTitle() {
            return R.string.error_title_could_not_send_mail_to_confirm;
        }

        @StringRes
        @Override
        protected int getPrimaryMessage() {
            return R.string.error_message_please_try_later;
        }

        @StringRes
        @Override
        protected int getSecondaryMessage() {
            return 0;
        }

        @Override
        @NonNull
        protected BaseAction getPositive() {
            return new OkExitAction();
        }

        @NonNull
        @Override
        protected BaseAction getNegative() {
            return EmptyInvisibleAction.get();
        }
    }

    /**
     * The one error state with a way back. RetryAction returns to PROGRESS_STATE_KEY and
     * CancelAction is the negative, while both other error states pair OkExitAction with
     * EmptyInvisibleAction.
     */
    private final class ConnectionErrorState extends BaseState {

        @Override
        protected int getLayoutType() {
            return 3;
        }

        @StringRes
        @Override
        protected int getTitle() {
            return R.string.error_title_could_not_send_mail_to_confirm;
        }

        @StringRes
        @Override
        protected int getPrimaryMessage() {
            return R.string.error_message_please_check_network_and_retry_again;
        }

        @StringRes
        @Override
        protected int getSecondaryMessage() {
            return 0;
        }

        @Override
        @NonNull
        protected BaseAction getPositive() {
            return new RetryAction();
        }

        @NonNull
        @Override
        protected BaseAction getNegative() {
            return new CancelAction();
        }
    }

    private final class ProgressState extends BaseState {

        /**
         * Each error key gets a hidden action whose getNextState returns that same key. Adding an
         * error state therefore takes a new key, a getStates entry, an add call here and a
         * matching action.
         */
        public ProgressState() {
            add(INVALID_EMAIL_STATE_KEY, new GoToInvalidEmailAction());
            add(CONNECTION_ERROR_STATE_KEY, new GoToConnectionErrorAction());
            add(DEFAULT_ERROR_STATE_KEY, new GoToDefaultErrorAction());
        }

        @Override
        protected int getLayoutType() {
            return 2;
        }

        @StringRes
        @Override
        protected int getTitle() {
            return 0;
        }

        @StringRes
        @Override
        protected int getPrimaryMessage() {
            return 0;
        }

        @StringRes
        @Override
        protected int getSecondaryMessage() {
            return 0;
        }

        @Override
        @NonNull
        protected BaseAction getPositive() {
            // The positive slot in progress is ExitInvisibleAction rather than an
            // UpdateEmailAction, so no further request is built from this state.
            return new ExitInvisibleAction();
        }

        @NonNull
        @Override
        protected BaseAction getNegative() {
            return EmptyInvisibleAction.get();
        }

        @Override
        protected BaseAnimator getAnimator() {
            return EmptyAnimator.get();
        }
    }

    /**
     * This action and the next two exist only for ProgressState's add calls. All three are
     * invisible, use text 0 and enable value 1, and differ only in getNextState.
     */
    private final class GoToInvalidEmailAction extends BaseAction {

        @StringRes
        @Override
        protected int getButtonText() {
            return 0;
        }

        @Override
        protected int getButtonEnable() {
            return 1;
        }

        @Override
        protected int getNextState() {
            return INVALID_EMAIL_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return false;
        }
    }

    private final class GoToConnectionErrorAction extends BaseAction {

        @StringRes
        @Override
        protected int getButtonText() {
            return 0;
        }

        @Override
        protected int getButtonEnable() {
            return 1;
        }

        @Override
        protected int getNextState() {
            return CONNECTION_ERROR_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return false;
        }
    }

    private final class GoToDefaultErrorAction extends BaseAction {

        @StringRes
        @Override
        protected int getButtonText() {
            return 0;
        }

        @Override
        protected int getButtonEnable() {
            return 1;
        }

        @Override
        protected int getNextState() {
            return DEFAULT_ERROR_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return false;
        }
    }

    /**
     * Used only as StarterState's positive. It stays invisible because apply triggers it.
     */
    private final class SubscribeAndGoToProgressAction extends UpdateEmailAction {

        @StringRes
        @Override
        protected int getButtonText() {
            return 0;
        }

        @Override
        protected int getButtonEnable() {
            return 1;
        }

        @Override
        protected int getNextState() {
            return PROGRESS_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return false;
        }
    }

    /**
     * The only visible UpdateEmailAction in this presenter, showing R.string.retry with enable
     * value 2. Since its next state is PROGRESS_STATE_KEY, another failure leads back through the
     * error callbacks.
     */
    private final class RetryAction extends UpdateEmailAction {

        @StringRes
        @Override
        protected int getButtonText() {
            return R.string.retry;
        }

        @Override
        protected int getButtonEnable() {
            return 2;
        }

        @Override
        protected int getNextState() {
            return PROGRESS_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return true;
        }
    }
}
