/*
 * Concrete presenter for an unsubscribe confirmation dialog, defining four states keyed 1 to 4 on
 * top of the base exit state 0. The dialog starts in InitialState, whose unsubscribe action starts
 * the update request and leads to ProgressState, while its cancel action exits. Outcomes then
 * arrive through the base class hooks. Connection errors move to ConnectionErrorState, which
 * offers a retry back to progress or a cancel. Invalid-email and other errors both move to
 * DefaultErrorState, which offers only an exit.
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

public class EmailUnsubscribeAnonNotificationsPresenter
        extends EmailSubscribePresenter {

    /**
     * Keys must stay distinct from each other and from the base class's exit key 0, because all of
     * them share one SparseArray.
     */
    static final int INITIAL_STATE_KEY = 1;
    static final int PROGRESS_STATE_KEY = 2;
    static final int CONNECTION_ERROR_STATE_KEY = 3;
    static final int DEFAULT_ERROR_STATE_KEY = 4;

    @Inject
    protected EmailUnsubscribeAnonNotificationsPresenter(
            @NonNull GetNotificationsState getNotificationsState,
            @NonNull UpdateEmailSubscriptionStatus updateEmailSubscriptionStatus,
            @NonNull GetEmailFromClipboard getEmailFromClipboard) {
        super(getNotificationsState, updateEmailSubscriptionStatus, getEmailFromClipboard);
    }

    @NonNull
    @Override
    protected SparseArray<BaseState> getStates() {
        // A new map and new state objects are built on every call; onAttachView then adds the exit
        // state under key 0.
        final SparseArray<BaseState>
                states = new SparseArray<>();
        states.put(INITIAL_STATE_KEY, new InitialState());
        states.put(PROGRESS_STATE_KEY, new ProgressState());
        states.put(CONNECTION_ERROR_STATE_KEY, new ConnectionErrorState());
        states.put(DEFAULT_ERROR_STATE_KEY, new DefaultErrorState());

        return states;
    }

    @Override
    protected int getInitialState() {
        return INITIAL_STATE_KEY;
    }

    @Override
    protected void onUpdateInvalidEmail() {
        // An invalid email has no state of its own here, so it shares the default error screen.
        if (getView() != null) {
            moveToState(getView(), DEFAULT_ERROR_STATE_KEY);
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
     * Question screen shown first; positive unsubscribes, and negative exits through CancelAction.
     */
    private final class InitialState extends BaseState {

        @Override
        protected int getLayoutType() {
            return 3;
        }

        @Override
        protected
        @StringRes
        int getTitle() {
            return R.string.unsubscribe_question;
        }

        @Override
        protected
        @StringRes
        int getPrimaryMessage() {
            return 0;
        }

        @Override
        protected
        @StringRes
        int getSecondaryMessage() {
            return 0;
        }

        @NonNull
        @Override
        protected BaseAction getPositive() {
            return new UnsubscribeAndGoToProgressAction();
        }

        @NonNull
        @Override
        protected BaseAction getNegative() {
            return new CancelAction();
        }
    }

    private final class ProgressState extends BaseState {

        /**
         * Registers transitions to the two error states under their own keys; the error hooks also
         * reach these states directly through moveToState.
         */
        public ProgressState() {
            add(CONNECTION_ERROR_STATE_KEY, new GoToConnectionErrorAction());
            add(DEFAULT_ERROR_STATE_KEY, new GoToDefaultErrorAction());
        }

        @Override
        protected int getLayoutType() {
            return 2;
        }

        @Override
        protected
        @StringRes
        int getTitle() {
            return 0;
        }

        @Override
        protected
        @StringRes
        int getPrimaryMessage() {
            return 0;
        }

        @Override
        protected
        @StringRes
        int getSecondaryMessage() {
            return 0;
        }

        @NonNull
        @Override
        protected BaseAction getPositive() {
            // Both buttons are hidden in this state; the positive action leads to the exit key 0.
            return new ExitInvisibleAction();
        }

        @NonNull
        @Override
        protected BaseAction getNegative() {
            return EmptyInvisibleAction.get();
        }
    }

    /**
     * Shown after a connection error; retry resends the update and returns to progress, and cancel
     * exits.
     */
    private final class ConnectionErrorState extends BaseState {

        @Override
        protected int getLayoutType() {
            return 3;
        }

        @Override
        protected
        @StringRes
        int getTitle() {
            return R.string.error_title_could_not_change_subscription_status;
        }

        @Override
        protected
        @StringRes
        int getPrimaryMessage() {
            return R.string.error_message_please_check_network_and_retry_again;
        }

        @Override
        protected
        @StringRes
        int getSecondaryMessage() {
            return 0;
        }

        @NonNull
        @Override
        protected BaseAction getPositive() {
            return new RetryAction();
        }

        @NonNull
        @Override
        protected BaseAction getNegative() {
            return new CancelAction();
        }
    }

    /**
     * Shown for invalid-email and default errors; its only visible button exits.
     */
    private final class DefaultErrorState extends BaseState {

        @Override
        protected int getLayoutType() {
            return 3;
        }

        @Override
        protected
        @StringRes
        int getTitle() {
            return R.string.error_title_could_not_send_mail_to_confirm;
        }

        @Override
        protected
        @StringRes
        int getPrimaryMessage() {
            return R.string.error_message_please_try_later;
        }

        @Override
        protected
        @StringRes
        int getSecondaryMessage() {
            return 0;
        }

        @NonNull
        @Override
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
     * Extends UpdateEmailAction, so acting on it hides the keyboard and sends the typed email; its
     * next state is PROGRESS_STATE_KEY.
     */
    private final class UnsubscribeAndGoToProgressAction extends UpdateEmailAction {

        @Override
        protected
        @StringRes
        int getButtonText() {
            return R.string.notifications_unsubscribe;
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

    /**
     * Hidden action with no text whose next state is CONNECTION_ERROR_STATE_KEY;
     * GoToDefaultErrorAction below is the same for DEFAULT_ERROR_STATE_KEY.
     */
    private final class GoToConnectionErrorAction extends BaseAction {

        @Override
        protected
        @StringRes
        int getButtonText() {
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

        @Override
        protected
        @StringRes
        int getButtonText() {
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
     * Sends the same request as the unsubscribe action, labelled retry. A repeated connection
     * failure goes through progress back to ConnectionErrorState, so retries can repeat without
     * limit.
     */
    private final class RetryAction extends UpdateEmailAction {

        @Override
        protected
        @StringRes
        int getButtonText() {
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
