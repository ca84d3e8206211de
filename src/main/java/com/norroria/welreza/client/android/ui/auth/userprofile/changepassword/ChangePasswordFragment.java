/*
 * Runs the change-password screen. onClick requires a non-empty current password and two matching
 * new entries, then passes the current and new password to the presenter obtained from
 * UserProfileComponent. The presenter answers through the ChangePasswordView methods. Error
 * dialogs and the success callback that arrive while the fragment is not resumed are kept in
 * pendingAction and replayed in onResume. The host context must be a ChangePasswordListener; it
 * supplies the toolbar, the back handlers and the success notification, so listener is set only
 * between onAttach and onDetach.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.changepassword;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.b.c.a.f;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.BaseView;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.base.view.delegate.MvpDelegate;
import com.norroria.welreza.client.android.base.view.delegate.ViewDelegate;
import com.norroria.welreza.client.android.base.view.delegate.impl.MvpDelegateImpl;
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileComponent;
import com.norroria.welreza.client.android.ui.shared.BackHandler;
import com.norroria.welreza.client.android.ui.shared.LoadingView;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LoadingDialog;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;

import ru.welreza.android.util.KeyboardUtils;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordView {

    @BindView(R.id.cpi_current_password)
    ClearProgressView mCurrentPasswordView;
    @BindView(R.id.cpi_new_password)
    ClearProgressView mNewPasswordView;
    @BindView(R.id.cpi_new_password_again)
    ClearProgressView mNewPasswordAgainView;
    @BindView(R.id.password_change_button)
    View mChangeButton;

    /**
     * Holds at most one deferred result, as one of the PENDING_ constants. A later call overwrites
     * an earlier one, so if an error and then a success both arrive while paused, only the success
     * is replayed.
     */
    private int pendingAction;
    /**
     * Set together with errorMessage just before the dialog is shown or deferred, so a replay in
     * applyPendingAction shows the text of the latest error.
     */
    private String errorTitle;
    private String errorMessage;
    private ChangePasswordFragment.ChangePasswordListener listener;

    /**
     * Registered from onStart to onStop. It returns false from both methods, so it never consumes
     * back events; navigating back only hides the soft keyboard first.
     */
    private final BackHandler hideKeyboardCallback = new BackHandler() {

        @Override
        public boolean onBackPressed() {
            return false;
        }

        @Override
        public boolean onNavigateBack() {
            KeyboardUtils.hideKeyboard(getActivity());
            return false;
        }
    };

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    /**
     * When the fragment is not resumed, no dialog is shown; the title and message already stored
     * in the fields are shown on the next onResume instead.
     */
    private void showErrorDialogWhenResumed() {
        if (isResumed()) {
            ErrorDialog.show(getActivity(), errorTitle, errorMessage);
        } else {
            pendingAction = PENDING_SHOW_ERROR_DIALOG;
        }
    }

    @Override
    public void showNetworkError() {
        errorMessage = getString(R.string.error_message_please_check_network_and_retry_again);
        errorTitle = getString(R.string.error_title_could_not_change_password);
        showErrorDialogWhenResumed();
    }

    @Override
    public void showErrorMessage(String message) {
        errorMessage = message;
        errorTitle = getString(R.string.error_title_could_not_change_password);
        showErrorDialogWhenResumed();
    }

    @Override
    public f getPresenter() {
        return createPresenter();
    }

    /**
     * Looks up UserProfileComponent through findComponent and asks it for the presenter; the cast
     * assumes the lookup returns that component type.
     */
    public ChangePasswordPresenter createPresenter() {
        UserProfileComponent userProfileComponent = (UserProfileComponent) findComponent(UserProfileComponent.class);
        return userProfileComponent.changePasswordPresenter();
    }

    /**
     * After handling the stored action, pendingAction is reset to PENDING_NOTHING unconditionally,
     * so a later resume does not show the same dialog or repeat the success callback.
     */
    void applyPendingAction() {
        switch (pendingAction) {
            case PENDING_SHOW_ERROR_DIALOG:
                ErrorDialog.show(getActivity(), errorTitle, errorMessage);
                hideLoadingDialog();
                break;
            case PENDING_PASSWORD_CHANGED:
                listener.onPasswordChanged();
                hideLoadingDialog();
                break;
            case PENDING_NOTHING:
            default:
                break;
        }
        pendingAction = PENDING_NOTHING;
    }

    @Override
    public void showLoadingDialog() {
        // Does nothing when not resumed, so a request made while paused shows no loading dialog at
        // all.
        if (isResumed()) {
            LoadingDialog.show(getFragmentManager());
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.ym_location_change_password;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_password_change;
    }

    @Override
    protected ViewDelegate<ChangePasswordView, ChangePasswordPresenter> createDelegate() {
        return new MvpDelegateImpl<>(this);
    }

    @Override
    public void showRetryLaterError() {
        errorMessage = getString(R.string.error_message_please_retry_later);
        errorTitle = getString(R.string.error_title_could_not_change_password);
        showErrorDialogWhenResumed();
    }

    @Override
    protected MvpDelegate getViewDelegate() {
        return createDelegate();
    }

    /**
     * Precondition: the host must implement ChangePasswordListener, otherwise attaching throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof ChangePasswordListener)) {
            throw new ClassCastException("Attached context must implement " + ChangePasswordListener.class);
        }
        listener = (ChangePasswordListener) context;
    }

    @OnClick(R.id.password_change_button)
    public final void onClick() {

        getAnalytics().trackEvent(getTitleResId(),
                R.string.ym_target_button_alter_password,
                R.string.ym_id_tap);

        final String currentPassword = mCurrentPasswordView.getText().toString();
        final String newPassword = mNewPasswordView.getText().toString();
        final String repeatPassword = mNewPasswordAgainView.getText().toString();

        // Checks run in order. An empty current password is flagged first, and only then is the
        // repeat compared, so one tap marks at most one field. compareTo gives 0 only for
        // identical strings, so "abc" and "abc " count as a mismatch.
        if (currentPassword.isEmpty()) {
            showEmptyCurrentPasswordError();
        } else if (newPassword.compareTo(repeatPassword) != 0) {
            showMismatchError();
        } else {
            ((ChangePasswordPresenter) getAttachedPresenter()).changePassword(currentPassword, newPassword);
        }
    }

    /**
     * Runs after any of the three text fields changes. The button is enabled only when all three
     * are non-empty; for example, texts "a", "" and "b" leave it disabled.
     */
    @OnTextChanged(value = {R.id.current_password, R.id.new_password, R.id.new_password_again},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onInputTextChanged() {
        boolean enableButton = (mCurrentPasswordView.getText().length() > 0) &&
                               (mNewPasswordView.getText().length() > 0) &&
                               (mNewPasswordAgainView.getText().length() > 0);
        mChangeButton.setEnabled(enableButton);
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach, so anything that reads listener later must run while the
        // fragment is attached.
        listener = null;
        super.onDetach();
    }

    private void setToolbarTitle(int titleId) {
        // getToolbar may return null, in which case the title is left unchanged.
        Toolbar toolbar = listener.getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(titleId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Deferred results are replayed on every resume, after super.onResume has run.
        applyPendingAction();
    }

    @Override
    public void onStart() {
        super.onStart();
        setToolbarTitle(R.string.auth_change_password_title);
        // Paired with removeBackHandler in onStop, so the keyboard handler is registered only
        // while the fragment is started.
        listener.addBackHandler(hideKeyboardCallback);
    }

    @Override
    public void onStop() {
        listener.removeBackHandler(hideKeyboardCallback);
        super.onStop();
    }

    @Override
    public void hideLoadingDialog() {
        // Like showLoadingDialog, this is skipped when not resumed; applyPendingAction calls it
        // again on resume for both deferred cases.
        if (isResumed()) {
            LoadingDialog.hide(getFragmentManager());
        }
    }

    @Override
    public void showEmptyCurrentPasswordError() {
        mCurrentPasswordView.setError(true);
    }

    public void showMismatchError() {
        mNewPasswordAgainView.setError(true);
    }

    @Override
    public void onPasswordChangeSuccess() {
        // A success that arrives while paused is stored as PENDING_PASSWORD_CHANGED and reported
        // to the host on the next onResume.
        if (isResumed()) {
            listener.onPasswordChanged();
        } else {
            pendingAction = PENDING_PASSWORD_CHANGED;
        }
    }

    @Override
    public void showIdenticalPasswordsError() {
        errorMessage = getString(R.string.error_message_identical_passwords);
        errorTitle = getString(R.string.error_title_could_not_change_password);
        showErrorDialogWhenResumed();
    }

    /**
     * Values for pendingAction; any other value falls into the default branch of
     * applyPendingAction and is simply cleared.
     */
    private static final int PENDING_NOTHING = 0;
    private static final int PENDING_SHOW_ERROR_DIALOG = 1;
    private static final int PENDING_PASSWORD_CHANGED = 2;

    /**
     * Contract the attaching context must meet; besides the inherited view and loading members, it
     * receives onPasswordChanged after a successful change.
     */
    public interface ChangePasswordListener extends BaseView, LoadingView {
        void onPasswordChanged();
    }
}
