/*
 * Runs the same keyed-state dialog for a signed-in user, with five states and no invalid-email
 * screen. getStates puts the states under keys 1 to 5, and the dialog opens on InitialState with a
 * subscribe or not-now choice. Subscribe and Retry are UpdateEmailAction subclasses that lead to
 * ProgressState. ProgressState registers hidden transitions to the two error states and reaches
 * SuccessState through a hidden GoToSuccessAction. The onUpdate overrides move the view to an
 * error state, and an invalid email is shown as the default error.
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

public class EmailSubscribeAuthorizedPresenter extends EmailSubscribePresenter {

    /**
     * Keys local to this class. CONNECTION_ERROR is 4 and DEFAULT_ERROR is 5 here but 5 and 6 in
     * the anonymous presenter, so the two sets must not be mixed.
     */
    static final int INITIAL_STATE_KEY = 1;
    static final int PROGRESS_STATE_KEY = 2;
    static final int SUCCESS_STATE_KEY = 3;
    static final int CONNECTION_ERROR_STATE_KEY = 4;
    static final int DEFAULT_ERROR_STATE_KEY = 5;

    @Inject
    EmailSubscribeAuthorizedPresenter(
            @NonNull GetNotificationsState getNotificationsState,
            @NonNull UpdateEmailSubscriptionStatus updateEmailSubscriptionStatus,
            @NonNull GetEmailFromClipboard getEmailFromClipboard) {

        super(getNotificationsState, updateEmailSubscriptionStatus, getEmailFromClipboard);
    }

    @NonNull
    @Override
    protected SparseArray<BaseState> getStates() {
        SparseArray<BaseState> states = new SparseArray<>();

        states.put(INITIAL_STATE_KEY, new InitialState());
        states.put(PROGRESS_STATE_KEY, new ProgressState());
        states.put(SUCCESS_STATE_KEY, new SuccessState());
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
        if (null != getView()) {
            // No invalid-email state is in this table, so this case reuses DefaultErrorState.
            moveToState(getView(), DEFAULT_ERROR_STATE_KEY);
        }
    }

    @Override
    protected void onUpdateConnectionError() {
        if (null != getView()) {
            // A connection failure shows ConnectionErrorState, where Retry leads back to
            // ProgressState.
            moveToState(getView(), CONNECTION_ERROR_STATE_KEY);
        }
    }

    @Override
    protected void onUpdateDefaultError() {
        if (null != getView()) {
            // Any other failure shows DefaultErrorState, which offers only OK.
            moveToState(getView(), DEFAULT_ERROR_STATE_KEY);
        }
    }

    /**
     * Uses layout type 3, the same as the result screens, where the anonymous flow uses 1 and a
     * different message. This class does not override onAttachView, so the positive button is not
     * disabled on attach.
     */
    private final class InitialState extends BaseState {

        @Override
        protected int getLayoutType() {
            return 3;
        }

        @Override
        @StringRes
        protected int getTitle() {
            return R.string.notifications_email_subscription;
        }

        @Override
        @StringRes
        protected int getPrimaryMessage() {
            return R.string.notifications_email_subscription_dialog_message2;
        }

        @Override
        @StringRes
        protected int getSecondaryMessage() {
            return 0;
        }

        @NonNull
        @Override
        protected BaseAction getPositive() {
            return new SubscribeAndGoToProgressAction();
        }

        @NonNull
        @Override
        protected BaseAction getNegative() {
            return new NotNowAction();
        }
    }

    /**
     * The constructor registers hidden transitions for the two error keys only, because this
     * presenter has no invalid-email key.
     */
    private final class ProgressState extends BaseState {
        public ProgressState() {
            super();

            add(CONNECTION_ERROR_STATE_KEY, new GoToConnectionErrorAction());
            add(DEFAULT_ERROR_STATE_KEY, new GoToDefaultErrorAction());
        }

        @Override
        protected int getLayoutType() {
            return 2;
        }

        @Override
        @StringRes
        protected int getTitle() {
            return 0;
        }

        @Override
        @StringRes
        protected int getPrimaryMessage() {
            return 0;
        }

        @Override
        @StringRes
        protected int getSecondaryMessage() {
            return 0;
        }

        @NonNull
        @Override
        protected BaseAction getPositive() {
            return new GoToSuccessAction();
        }

        @NonNull
        @Override
        protected BaseAction getNegative() {
            return EmptyInvisibleAction.get();
        }
    }

    /**
     * Shows one confirmation message with 0 for the secondary message, then OK exits.
     */
    private final class SuccessState extends BaseState {

        @Override
        protected int getLayoutType() {
            return 3;
        }

        @Override
        @StringRes
        protected int getTitle() {
            return R.string.notifications_email_subscription;
        }

        @Override
        @StringRes
        protected int getPrimaryMessage() {
            return R.string.notifications_email_you_have_subscribed;
        }

        @Override
        @StringRes
        protected int getSecondaryMessage() {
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
     * Its title says the status could not be changed, where the anonymous flow's title is about
     * the confirmation mail. Retry and not-now are the choices.
     */
    private final class ConnectionErrorState extends BaseState {

        @Override
        protected int getLayoutType() {
            return 3;
        }

        @Override
        @StringRes
        protected int getTitle() {
            return R.string.error_title_could_not_change_subscription_status;
        }

        @Override
        @StringRes
        protected int getPrimaryMessage() {
            return R.string.error_message_please_check_network_and_retry_again;
        }

        @Override
        @StringRes
        protected int getSecondaryMessage() {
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
            return new NotNowAction();
        }
    }

    /**
     * A dead end with the same title as the connection error. OK exits, and the negative slot is
     * invisible.
     */
    private final class DefaultErrorState extends BaseState {

        @Override
        protected int getLayoutType() {
            return 3;
        }

        @Override
        @StringRes
        protected int getTitle() {
            return R.string.error_title_could_not_change_subscription_status;
        }

        @Override
        @StringRes
        protected int getPrimaryMessage() {
            return R.string.error_message_please_try_later_in_notification_section;
        }

        @Override
        @StringRes
        protected int getSecondaryMessage() {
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
     * Returns enable value 2, the same as RetryAction here, whereas the anonymous subscribe action
     * returns 1. It leads to PROGRESS_STATE_KEY.
     */
    private final class SubscribeAndGoToProgressAction extends UpdateEmailAction {

        @Override
        @StringRes
        protected int getButtonText() {
            return R.string.notifications_email_subscribe;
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
     * Repeats the update from ConnectionErrorState by naming PROGRESS_STATE_KEY again.
     */
    private final class RetryAction extends UpdateEmailAction {

        @Override
        @StringRes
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

    /**
     * A hidden action with text 0, used as ProgressState's positive action to reach SuccessState.
     */
    private final class GoToSuccessAction extends BaseAction {

        @Override
        @StringRes
        protected int getButtonText() {
            return 0;
        }

        @Override
        protected int getButtonEnable() {
            return 1;
        }

        @Override
        protected int getNextState() {
            return SUCCESS_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return false;
        }
    }

    /**
     * This and the next class are hidden actions registered in ProgressState's constructor, one
     * per error key.
     */
    private final class GoToConnectionErrorAction extends BaseAction {

        @Override
        @StringRes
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

        @Override
        @StringRes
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

}
