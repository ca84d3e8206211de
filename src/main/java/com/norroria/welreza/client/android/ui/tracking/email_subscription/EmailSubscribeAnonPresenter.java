/*
 * Runs the email-subscription dialog for a user without an account as a table of states keyed by
 * small integers. Each state supplies a layout type, string resources for the title and messages,
 * and a positive and a negative action. Each action's getNextState names the key of the state to
 * show next. getStates builds the table, and getInitialState starts it at InitialState, whose
 * subscribe action leads to ProgressState. From ProgressState the flow goes to SuccessState
 * through a hidden action, or to one of three error states, which the onUpdate overrides also jump
 * to directly through moveToState.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.SparseArray;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.LifeCycleContext;

import javax.inject.Inject;

import ru.welreza.android.domain.usecase.setting.GetNotificationsState;
import ru.welreza.android.domain.usecase.setting.UpdateEmailSubscriptionStatus;
import ru.welreza.android.domain.usecase.ti.cb.GetEmailFromClipboard;

public class EmailSubscribeAnonPresenter extends EmailSubscribePresenter {
    /**
     * Keys used both in getStates and in every action's getNextState, so a key returned by an
     * action must also be put into the table. The numbers belong to this presenter only: the
     * authorized presenter gives 4 and 5 to different states, so keys from one class must not be
     * used with the other.
     */
    static final int INITIAL_STATE_KEY = 1;
    static final int PROGRESS_STATE_KEY = 2;
    static final int SUCCESS_STATE_KEY = 3;
    static final int INVALID_EMAIL_STATE_KEY = 4;
    static final int CONNECTION_ERROR_STATE_KEY = 5;
    static final int DEFAULT_ERROR_STATE_KEY = 6;

    @Inject
    EmailSubscribeAnonPresenter(
            @NonNull GetNotificationsState getNotificationsState,
            @NonNull UpdateEmailSubscriptionStatus updateEmailSubscriptionStatus,
            @NonNull GetEmailFromClipboard getEmailFromClipboard) {

        super(getNotificationsState, updateEmailSubscriptionStatus, getEmailFromClipboard);
    }

    @Override
    public void onAttachView(EmailSubscribeDialogView view,
                             @LifeCycleContext int lifeCycleContext) {
        super.onAttachView(view, lifeCycleContext);
        // The base attach runs first. The positive button is then disabled only when
        // lifeCycleContext is 0; for any other value the button is left as the base class set it.
        if (lifeCycleContext == 0) {
            view.setPositiveButtonEnable(false);
        }
    }

    /**
     * Builds a new table with fresh state instances on every call, one per key constant above. It
     * is final, so subclasses cannot change this flow. To add a state, add a key constant and put
     * the state here under that same key.
     */
    @NonNull
    @Override
    protected final SparseArray<BaseState> getStates() {
        SparseArray<BaseState> states = new SparseArray<>();

        states.put(INITIAL_STATE_KEY, new InitialState());
        states.put(PROGRESS_STATE_KEY, new ProgressState());
        states.put(SUCCESS_STATE_KEY, new SuccessState());
        states.put(INVALID_EMAIL_STATE_KEY, new InvalidEmailState());
        states.put(CONNECTION_ERROR_STATE_KEY, new ConnectionErrorState());
        states.put(DEFAULT_ERROR_STATE_KEY, new DefaultErrorState());

        return states;
    }

    @Override
    protected int getInitialState() {
        // The dialog opens on InitialState, key 1.
        return INITIAL_STATE_KEY;
    }

    @Override
    protected void onUpdateInvalidEmail() {
        // The transition is skipped when getView returns null, so this hook is a no-op while no
        // view is attached; the same guard appears in the other two hooks.
        if (null != getView()) {
            moveToState(getView(), INVALID_EMAIL_STATE_KEY);
        }
    }

    @Override
    protected void onUpdateConnectionError() {
        // A connection failure shows ConnectionErrorState, whose RetryAction leads back to
        // ProgressState.
        if (null != getView()) {
            moveToState(getView(), CONNECTION_ERROR_STATE_KEY);
        }
    }

    @Override
    protected void onUpdateDefaultError() {
        // Any other failure shows DefaultErrorState, which offers only OK.
        if (null != getView()) {
            moveToState(getView(), DEFAULT_ERROR_STATE_KEY);
        }
    }

    /**
     * First screen: layout type 1, a title and a dialog message, and 0 in place of a secondary
     * message resource. Subscribe is the positive action and not-now is the negative.
     */
    private final class InitialState extends BaseState {
        @Override
        protected int getLayoutType() {
            return 1;
        }

        @Override
        @StringRes
        protected int getTitle() {
            return R.string.notifications_email_subscription;
        }

        @Override
        @StringRes
        protected int getPrimaryMessage() {
            return R.string.notifications_email_subscription_dialog_message;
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
     * Shown while the update runs: layout type 2, with 0 for the title and both messages. The
     * constructor uses the base add method to register one hidden action for each of the three
     * error keys. The positive slot holds the hidden GoToSuccessAction, and the negative slot
     * holds the shared EmptyInvisibleAction instance.
     */
    private final class ProgressState extends BaseState {
        public ProgressState() {
            super();

            add(INVALID_EMAIL_STATE_KEY, new GoToInvalidEmailAction());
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
     * The only state that fills both message slots. Its sole visible button is OK, which exits.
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
            return R.string.notifications_email_info_dialog_message1;
        }

        @Override
        @StringRes
        protected int getSecondaryMessage() {
            return R.string.notifications_email_info_dialog_message2;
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
     * Its positive "change" button returns to InitialState so the address can be entered again.
     * Not-now is the other choice.
     */
    private final class InvalidEmailState extends BaseState {

        @Override
        protected int getLayoutType() {
            return 3;
        }

        @Override
        @StringRes
        protected int getTitle() {
            return R.string.error_title_could_not_send_mail_to_confirm;
        }

        @Override
        @StringRes
        protected int getPrimaryMessage() {
            return R.string.email_is_invalid;
        }

        @Override
        @StringRes
        protected int getSecondaryMessage() {
            return 0;
        }

        @NonNull
        @Override
        protected BaseAction getPositive() {
            return new GoToInitialAction();
        }

        @NonNull
        @Override
        protected BaseAction getNegative() {
            return new NotNowAction();
        }
    }

    /**
     * Retry here repeats the update through an UpdateEmailAction that goes back to ProgressState.
     */
    private final class ConnectionErrorState extends BaseState {

        @Override
        protected int getLayoutType() {
            return 3;
        }

        @Override
        @StringRes
        protected int getTitle() {
            return R.string.error_title_could_not_send_mail_to_confirm;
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
     * A dead end: OK exits, and the negative slot is the invisible empty action.
     */
    private final class DefaultErrorState extends BaseState {

        @Override
        protected int getLayoutType() {
            return 3;
        }

        @Override
        @StringRes
        protected int getTitle() {
            return R.string.error_title_could_not_send_mail_to_confirm;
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
     * Subscribe button on InitialState. This and RetryAction are the only actions here built on
     * UpdateEmailAction rather than BaseAction. It returns enable value 1, while RetryAction
     * returns 2; both lead to PROGRESS_STATE_KEY.
     */
    private final class SubscribeAndGoToProgressAction extends UpdateEmailAction {

        @Override
        @StringRes
        protected int getButtonText() {
            return R.string.notifications_email_subscribe;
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
            return true;
        }
    }

    /**
     * Same next state as the subscribe action, but with retry text and enable value 2.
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
     * A visible "change" button with enable value 2 that names key 1, so the flow starts over from
     * InitialState.
     */
    private final class GoToInitialAction extends BaseAction {

        @Override
        @StringRes
        protected int getButtonText() {
            return R.string.change;
        }

        @Override
        protected int getButtonEnable() {
            return 2;
        }

        @Override
        protected int getNextState() {
            return INITIAL_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return true;
        }
    }

    /**
     * This and the next two classes are hidden actions with text 0, each naming one error key.
     * They are registered in ProgressState's constructor.
     */
    private final class GoToInvalidEmailAction extends BaseAction {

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
            return INVALID_EMAIL_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return false;
        }
    }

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
