/*
 * Defines the state machine of the email-change dialog: getStates() builds five BaseState objects
 * keyed 1 to 5, and each wires its buttons to actions whose next() returns the following state
 * key. From the initial form, the positive action leads to the progress state. The progress state
 * holds hidden actions keyed by the three error state keys, and the error callbacks from the
 * superclass move the attached view to the matching error screen. From the error screens the user
 * can return to the form, retry into progress, or leave.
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

public class EmailChangeAnonNotificationsPresenter extends EmailSubscribePresenter {

    /**
     * State keys. ProgressState also reuses 3 to 5 as action keys, which do not clash with
     * BaseState's 15 and 16.
     */
    static final int INITIAL_STATE_KEY = 1;
    static final int PROGRESS_STATE_KEY = 2;
    static final int INVALID_EMAIL_STATE_KEY = 3;
    static final int CONNECTION_ERROR_STATE_KEY = 4;
    static final int DEFAULT_ERROR_STATE_KEY = 5;

    @Inject
    protected EmailChangeAnonNotificationsPresenter(@NonNull GetNotificationsState getNotificationsState,
                                                    @NonNull UpdateEmailSubscriptionStatus updateEmailSubscriptionStatus,
                                                    @NonNull GetEmailFromClipboard getEmailFromClipboard) {
        super(getNotificationsState, updateEmailSubscriptionStatus, getEmailFromClipboard);
    }

    @Override
    public void onAttachView(EmailSubscribeDialogView view, @LifeCycleContext int lifeCycleContext) {
        super.onAttachView(view, lifeCycleContext);
        // Runs after super.onAttachView, so it overrides any enable state set there, and only for
        // lifecycle context 0. The initial positive action reports ButtonState.DEFAULT, so
        // applying InitialState leaves this disabled flag in place.
        if (lifeCycleContext == 0) {
            view.setPositiveButtonEnable(false);
        }
    }

    @NonNull
    @Override
    protected SparseArray<BaseState> getStates() {
        // Each call builds a new map and new state objects, so states and their actions are not
        // shared between calls.
        SparseArray<BaseState> result = new SparseArray<>();
        result.put(INITIAL_STATE_KEY, new InitialState());
        result.put(PROGRESS_STATE_KEY, new ProgressState());
        result.put(INVALID_EMAIL_STATE_KEY, new InvalidEmailState());
        result.put(CONNECTION_ERROR_STATE_KEY, new ConnectionErrorState());
        result.put(DEFAULT_ERROR_STATE_KEY, new DefaultErrorState());
        return result;
    }

    @Override
    protected int getInitialState() {
        return INITIAL_STATE_KEY;
    }

    @Override
    protected void onUpdateInvalidEmail() {
        // Error callbacks do nothing when no view is attached, so no state change happens then.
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
     * Email entry form: layout type 1, title only, with Change leading to progress and a cancel
     * action.
     */
    private final class InitialState extends BaseState {
        @Override
        protected int getLayoutType() {
            return 1;
        }

        @StringRes
        @Override
        protected int getTitle() {
            return R.string.notifications_change_email;
        }

        @StringRes
        @Override
        protected int getPrimaryMessage() {
            // GONE here is BaseState's 0, so both message views are hidden.
            return GONE;
        }

        @StringRes
        @Override
        protected int getSecondaryMessage() {
            return GONE;
        }

        @NonNull
        @Override
        protected BaseAction getPositive() {
            return new SubscribeAndGoToProgressAction();
        }

        @NonNull
        @Override
        protected BaseAction getNegative() {
            return new CancelAction();
        }
    }

    /**
     * Waiting screen with layout type 2. The error actions are added after the base constructor
     * has registered the positive and negative ones, under keys 3 to 5.
     */
    private final class ProgressState extends BaseState {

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
            // All three texts are zero, so the title and both messages are hidden while waiting.
            return GONE;
        }

        @StringRes
        @Override
        protected int getPrimaryMessage() {
            return GONE;
        }

        @StringRes
        @Override
        protected int getSecondaryMessage() {
            return GONE;
        }

        @NonNull
        @Override
        protected BaseAction getPositive() {
            return new ExitInvisibleAction();
        }

        @NonNull
        @Override
        protected BaseAction getNegative() {
            return EmptyInvisibleAction.get();
        }
    }

    /**
     * Shown for an invalid email, with layout type 3 shared by all three error states and a Change
     * button back to the form.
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
            return GONE;
        }

        @NonNull
        @Override
        protected BaseAction getPositive() {
            // Its ENABLE mode turns the positive button on here, and InitialState's DEFAULT mode
            // then leaves it on after the user returns to the form.
            return new GoToInitialAction();
        }

        @NonNull
        @Override
        protected BaseAction getNegative() {
            return new CancelAction();
        }
    }

    /**
     * Network failure screen. Retry is an UpdateEmailAction that leads back to progress, like the
     * form's Change button.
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
            return GONE;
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
     * Generic failure screen with only an exit button; the negative slot holds
     * EmptyInvisibleAction.get().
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
            return GONE;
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
     * Visible Change button that returns to the form and forces the button enabled.
     */
    private final class GoToInitialAction extends BaseAction {
        @Override
        protected int getNextState() {
            return INITIAL_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return true;
        }

        @StringRes
        @Override
        protected int getButtonText() {
            return R.string.change;
        }

        @Override
        protected int getButtonEnable() {
            return BaseAction.ButtonState.ENABLE;
        }
    }

    /**
     * The form's Change button; as an UpdateEmailAction it moves to PROGRESS_STATE_KEY. DEFAULT
     * keeps whatever enabled flag the view already has, such as the one set in onAttachView.
     */
    private final class SubscribeAndGoToProgressAction extends UpdateEmailAction {
        @Override
        protected int getNextState() {
            return PROGRESS_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return true;
        }

        @StringRes
        @Override
        protected int getButtonText() {
            return R.string.change;
        }

        @Override
        protected int getButtonEnable() {
            return BaseAction.ButtonState.DEFAULT;
        }
    }

    /**
     * Hidden action with no label, registered only in ProgressState; next() returns
     * INVALID_EMAIL_STATE_KEY, which matches the key it is stored under.
     */
    private final class GoToInvalidEmailAction extends BaseAction {
        @Override
        protected int getNextState() {
            return INVALID_EMAIL_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return false;
        }

        @StringRes
        @Override
        protected int getButtonText() {
            return GONE;
        }

        @Override
        protected int getButtonEnable() {
            return BaseAction.ButtonState.DEFAULT;
        }
    }

    /**
     * Same pattern for CONNECTION_ERROR_STATE_KEY: stored under key 4 and targeting it.
     */
    private final class GoToConnectionErrorAction extends BaseAction {
        @Override
        protected int getNextState() {
            return CONNECTION_ERROR_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return false;
        }

        @StringRes
        @Override
        protected int getButtonText() {
            return GONE;
        }

        @Override
        protected int getButtonEnable() {
            return BaseAction.ButtonState.DEFAULT;
        }
    }

    /**
     * Same pattern for DEFAULT_ERROR_STATE_KEY, key 5.
     */
    private final class GoToDefaultErrorAction extends BaseAction {
        @Override
        protected int getNextState() {
            return DEFAULT_ERROR_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return false;
        }

        @StringRes
        @Override
        protected int getButtonText() {
            return GONE;
        }

        @Override
        protected int getButtonEnable() {
            return BaseAction.ButtonState.DEFAULT;
        }
    }

    /**
     * Retry button of the connection error screen; unlike the form's Change button, it forces the
     * button enabled.
     */
    private final class RetryAction extends UpdateEmailAction {
        @Override
        protected int getNextState() {
            return PROGRESS_STATE_KEY;
        }

        @Override
        protected boolean getVisibility() {
            return true;
        }

        @StringRes
        @Override
        protected int getButtonText() {
            return R.string.retry;
        }

        @Override
        protected int getButtonEnable() {
            return BaseAction.ButtonState.ENABLE;
        }
    }
}
