/*
 * Shows the password step of sign-up: it reads two password fields, forwards input changes and the
 * register tap to a presenter looked up through a SignUpRouter component, and displays that
 * presenter's outcomes. Outcomes that arrive while the fragment is not resumed (error dialog,
 * success, login error) are parked in pendingAction plus a payload field and replayed from
 * onResume. Between onStart and onStop it listens on eventBus, and an error event finishes the
 * hosting SignUpActivity with the event's message. The activity reference exists only between
 * onAttach and onDetach, so calls that use it need the fragment attached.
 */
package com.norroria.welreza.client.android.ui.auth.signup.password;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.delegate.FragmentMvpDelegate;
import com.norroria.welreza.client.android.base.view.delegate.MvpDelegate;
import com.norroria.welreza.client.android.base.view.delegate.impl.FragmentMvpDelegateImpl;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.ui.auth.signup.SignUpActivity;
import com.norroria.welreza.client.android.ui.auth.signup.SignUpMessages;
import com.norroria.welreza.client.android.ui.auth.signup.SignUpRouter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LoadingDialog;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.domain.error.ResolvableException;
import ru.welreza.android.domain.model.ud.UserInfo;

public final class PasswordFragment extends BaseFragment implements PasswordView {
    public static final String TAG = PasswordFragment.class.getCanonicalName();

    @BindView
    ClearProgressView mConfirmPasswordView;

    @BindView
    ClearProgressView mPasswordView;

    @BindView
    View mRegisterButton;
    /**
     * Text for the error dialog, set just before showErrorDialog; if the dialog is deferred, a
     * later error overwrites these, so only the latest one is shown on resume.
     */
    private String message;
    // Action deferred until resume: 1 - error dialog, 2 - success, 3 - login error
    private int pendingAction;
    /**
     * Payload for pending action 3, cleared once replayed.
     */
    private String pendingError;
    /**
     * Payload for pending action 2, cleared once replayed.
     */
    private UserInfo pendingResult;
    private String title;
    /**
     * Not assigned here; it must be non-null by onStart, which registers with it.
     */
    EventBus eventBus;
    private SignUpActivity activity;

    public static PasswordFragment newInstance() {
        return new PasswordFragment();
    }

    private void showEvent(String message) {
        activity.finishWithEmail(message);
    }

    /**
     * Each case re-calls the show method, which now finds the fragment resumed and acts instead of
     * deferring again. For example, showSuccess while paused sets pendingAction 2, then onResume
     * reaches case 2, finishes the activity with pendingResult and clears it. Action 0 matches no
     * case.
     */
    private void runPendingAction() {
        switch (pendingAction) {
            case 1:
                showErrorDialog();
                // Cleared only after showErrorDialog has read them.
                this.title = null;
                this.message = null;
                // hideProgress does nothing while not resumed, so a loading dialog left open
                // across the pause is closed here.
                hideProgress();
                break;
            case 2:
                showSuccess(pendingResult);
                pendingResult = null;
                hideProgress();
                break;
            case 3:
                showLoginError(pendingError);
                pendingError = null;
                hideProgress();
                break;
        }
        pendingAction = 0;
    }

    private void showErrorDialog() {
        if (isResumed()) {
            ErrorDialog.show(getActivity(), this.title, this.message);
        } else {
            pendingAction = 1;
        }
    }

    @Override
    public void showNetworkError() {
        message = getString(R.string.error_message_please_check_network_and_retry_again);
        title = getString(R.string.user_registration_could_not_register_user);
        showErrorDialog();
    }

    @Override
    public void showErrorMessage(String message) {
        this.message = message;
        this.title = getString(R.string.user_registration_could_not_register_user);
        showErrorDialog();
    }

    @Override
    public void resolve(ResolvableException exception) {
        // Request code 5 is the one onActivityResult checks to tell the presenter the resolution
        // finished.
        exception.startResolution(getActivity(), 5);
    }

    @Override
    public void showSuccess(UserInfo userInfo) {
        if (isResumed()) {
            activity.finishWithResult(userInfo, true);
        } else {
            pendingResult = userInfo;
            pendingAction = 2;
        }
    }

    @Override
    public void setRegisterButtonEnabled(boolean enabled) {
        mRegisterButton.setEnabled(enabled);
    }

    @Override
    public void showServerError(String message) {
        this.message = message;
        this.title = getString(R.string.user_registration_could_not_register_user);
        showErrorDialog();
    }

    @Override
    public void showConfirmPasswordError() {
        mConfirmPasswordView.setError(true);
    }

    @Override
    public com.b.c.a.f getMvpPresenter() {
        return getPresenter();
    }

    @Override
    public void showLoginError(String pendingError) {
        if (isResumed()) {
            SignUpMessages.show(getActivity(), pendingError, getString(R.string.user_registration_login_error_title));
        } else {
            this.pendingError = pendingError;
            this.pendingAction = 3;
        }
    }

    public PasswordPresenter getPresenter() {
        // The router is fetched from the component on every call; nothing is cached in this
        // fragment.
        return ((SignUpRouter) getComponent(SignUpRouter.class)).getPresenter();
    }

    @Override
    public String getPassword() {
        // Both getters trim, so surrounding spaces never reach the presenter, and a field of only
        // spaces yields "".
        return mPasswordView.getText().toString().trim();
    }

    @Override
    public String getConfirmPassword() {
        return mConfirmPasswordView.getText().toString().trim();
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        ((SignUpRouter) getComponent(SignUpRouter.class)).attachView(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.ym_location_password;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_password_registration;
    }

    @Override
    protected FragmentMvpDelegate<PasswordView, PasswordPresenter> createViewDelegate() {
        return new FragmentMvpDelegateImpl<>(this);
    }

    @Override
    public void showRetryLaterError() {
        message = getString(R.string.error_message_please_retry_later);
        title = getString(R.string.user_registration_could_not_register_user);
        showErrorDialog();
    }

    @Override
    protected MvpDelegate createMvpDelegate() {
        return createViewDelegate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes go only to super.
        if (requestCode == 5) {
            ((PasswordPresenter) getPresenterObject()).onResolutionResolved();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a SignUpActivity.
        activity = (SignUpActivity) context;
    }

    @OnClick
    public final void onClick() {
        ((PasswordPresenter) getPresenterObject()).onRegisterClick();
        getAnalytics().trackEvent(getTitleResId(), R.string.ym_target_button_sign_up, R.string.ym_id_tap);
    }

    @Override
    public void onDetach() {
        // Cleared so the detached fragment no longer holds the activity; showSuccess and showEvent
        // therefore need the fragment attached.
        activity = null;
        super.onDetach();
    }

    @Subscribe
    public void onEvent(SignUpMessages.ErrorEvent event) {
        // Events arrive only while started, since registration spans onStart to onStop.
        showEvent(event.message);
    }

    @OnTextChanged
    public void onInputsChanged() {
        ((PasswordPresenter) getPresenterObject()).onInputsChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super.onResume so that isResumed() is already true when the deferred
        // actions run.
        runPendingAction();
    }

    @Override
    public void onStart() {
        super.onStart();
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, mirroring registration after super.onStart.
        eventBus.unregister(this);
        super.onStop();
    }

    @Override
    public void showProgress() {
        // When not resumed, the loading dialog is neither shown nor deferred.
        if (isResumed()) {
            LoadingDialog.show(getFragmentManager());
        }
    }

    @Override
    public void hideProgress() {
        if (isResumed()) {
            LoadingDialog.hide(getFragmentManager());
        }
    }
}
