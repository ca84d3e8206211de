/*
 * Runs the sign-in screen as the view of a SignInPresenter. It reads the email and password fields
 * and forwards button taps and the results of credential and sign-in resolutions to the presenter.
 * It also shows the dialogs, toasts and navigation the presenter asks for. Dialog requests that
 * arrive while the fragment is not resumed are recorded in pendingDialogs, with any custom error
 * text kept beside them, and are replayed in onResume. The hosting SignInActivity is held from
 * onAttach to onDetach and is used for the toolbar title, password recovery and finishing sign-in.
 */
package com.norroria.welreza.client.android.ui.auth.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.auth.api.credentials.Credential;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.delegate.MvpDelegate;
import com.norroria.welreza.client.android.base.view.delegate.PresenterDelegate;
import com.norroria.welreza.client.android.base.view.delegate.impl.FragmentPresenterDelegate;
import com.norroria.welreza.client.android.base.view.fragment.BaseMvpFragment;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ProgressDialogHelper;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;
import com.norroria.welreza.client.android.util.ToastHelper;

import icepick.State;

import java.util.HashSet;
import java.util.Set;

import ru.welreza.android.domain.model.ud.UserData;
import ru.welreza.android.domain.resolution.Resolvable;
import ru.welreza.android.util.SafeRunnable;
import ru.welreza.android.util.UiUtils;

public final class SignInFragment extends BaseMvpFragment
        implements SignInView {

    public static final String TAG = SignInFragment.class.getCanonicalName();

    @BindView
    ClearProgressView mEmailInputView;

    @BindView
    ClearProgressView mPasswordInputView;

    @BindView
    View mLoginButton;

    /**
     * The last email filled in from the suggested-email lookup. It is kept across recreation in
     * the saved state so the presenter does not insert the same address again.
     */
    @State
    String mInsertedEmail;

    /**
     * Codes for queued dialog requests. onResume tests the same values as the literals 1 to 6, so
     * the constants and those literals must stay in step.
     */
    private static final int DIALOG_WRONG_CREDENTIALS = 1;
    private static final int DIALOG_NETWORK_ERROR = 2;
    private static final int DIALOG_RETRY_LATER = 3;
    private static final int DIALOG_SHOW_PROGRESS = 4;
    private static final int DIALOG_HIDE_PROGRESS = 5;
    private static final int DIALOG_SHOW_ERROR = 6;

    private SignInActivity activity;

    // Dialogs requested while the fragment was not resumed; shown in onResume()
    private final Set<Integer> pendingDialogs = new HashSet<>();

    /**
     * Returned by getInitialEmail and written into the email field when the presenter starts with
     * fetchType 0.
     */
    String initialEmail;
    /**
     * Text from the last showError call made while not resumed. A later call overwrites it, so
     * only the newest message is replayed.
     */
    private String pendingErrorTitle;
    private String pendingErrorMessage;

    @OnTextChanged
    public void onInputsChanged() {
        // TextUtils.isGraphic needs at least one visible character, so "   " in either field keeps
        // the button disabled while "a" in both enables it. Nothing is trimmed or validated here.
        mLoginButton.setEnabled(TextUtils.isGraphic(getEmail()) && TextUtils.isGraphic(getPassword()));
    }

    public static SignInFragment newInstance(String str) {
        return new SignInFragmentBuilder(str).build();
    }

    @Override
    public void showNetworkError() {
        // Showing a dialog needs a resumed fragment; otherwise the request is queued for onResume.
        // The other dialog methods below follow the same pattern.
        if (isResumed()) {
            ErrorDialog.show(getActivity(), R.string.error_title_could_not_sign_in,
                    R.string.error_message_please_check_network_and_retry_again);
        } else {
            pendingDialogs.add(DIALOG_NETWORK_ERROR);
        }
    }

    public void signIn(String mail, String pwd) {
        // The cast assumes getPresenter returns the instance built by createPresenter. Email
        // validation and the guard against overlapping sign-ins live in the presenter.
        SignInPresenter presenter = (SignInPresenter) getPresenter();
        presenter.validateAndSignIn(mail, pwd);
    }

    @Override
    public void showError(String title, String message) {
        if (isResumed()) {
            ErrorDialog.show(getActivity(), title, message);
        } else {
            pendingErrorTitle = title;
            pendingErrorMessage = message;
            pendingDialogs.add(DIALOG_SHOW_ERROR);
        }
    }

    @Override
    public void setInsertedEmail(String email) {
        this.mInsertedEmail = email;
    }

    @Override
    public void showProgress() {
        if (isResumed()) {
            ProgressDialogHelper.show(getFragmentManager());
        } else {
            pendingDialogs.remove(DIALOG_HIDE_PROGRESS);
            pendingDialogs.add(DIALOG_SHOW_PROGRESS);
        }
    }

    @Override
    public void hideProgress() {
        if (isResumed()) {
            ProgressDialogHelper.hide(getFragmentManager());
        } else {
            pendingDialogs.remove(DIALOG_SHOW_PROGRESS);
            pendingDialogs.add(DIALOG_HIDE_PROGRESS);
        }
    }

    @Override
    public void showWrongCredentialsError() {
        if (isResumed()) {
            ErrorDialog.show(getActivity(), R.string.error_title_could_not_sign_in,
                    R.string.error_message_wrong_email_or_password);
        } else {
            pendingDialogs.add(DIALOG_WRONG_CREDENTIALS);
        }
    }

    @Override
    public void injectDependencies() {
        SignInComponent component =
                (SignInComponent) getComponent(SignInComponent.class);
        component.inject(this);
    }

    @Override
    public int getAnalyticsLocation() {
        return R.string.ym_location_sign_in;
    }

    @OnClick
    public final void onClick(View view) {
        // Both buttons share this handler and are told apart by id. The raw, untrimmed field text
        // is sent, so surrounding spaces reach the presenter's email pattern check.
        switch (view.getId()) {
            case R.id.user_login_button:
                signIn(getEmail(), getPassword());
                getAnalytics().trackEvent(getAnalyticsLocation(), R.string.ym_target_button_sign_in, R.string.ym_id_tap);
                break;
            case R.id.user_login_remember_password_button:
                // The keyboard is hidden before the activity switches to password recovery, which
                // receives whatever email has been typed so far.
                UiUtils.hideKeyboard(getActivity());
                activity.showPasswordRecovery(getEmail());
                getAnalytics().trackEvent(getAnalyticsLocation(), R.string.ym_target_button_forgot_password, R.string.ym_id_tap);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The replay runs after super.onResume, so isResumed() is true and each call shows its
        // dialog instead of queueing again.
        if (!this.pendingDialogs.isEmpty()) {
            // Progress replay: queuing a show or hide drops the other, so the later request holds.
            if (this.pendingDialogs.contains(4)) {
                this.showProgress();
            } else if (this.pendingDialogs.contains(5)) {
                this.hideProgress();
            }

            // Only one error dialog is replayed, in the priority order wrong credentials, network,
            // retry later, then custom message. For example, with 2 and 6 queued only the network
            // error appears.
            if (this.pendingDialogs.contains(1)) {
                this.showWrongCredentialsError();
            } else if (this.pendingDialogs.contains(2)) {
                this.showNetworkError();
            } else if (this.pendingDialogs.contains(3)) {
                this.showRetryLaterError();
            } else if (this.pendingDialogs.contains(6)) {
                this.showError(this.pendingErrorTitle, this.pendingErrorMessage);
                this.pendingErrorTitle = this.pendingErrorMessage = null;
            }

            // Cleared last so that requests passed over by the priority chain do not surface on a
            // later resume.
            this.pendingDialogs.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // activity is set in onAttach, which comes before onStart, so it is non-null here; the
        // toolbar may still be absent.
        Toolbar toolbar = activity.getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(R.string.auth_signin_title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_in;
    }

    @Override
    public void showInvalidEmail() {
        showEmailError();
    }

    @Override
    public void showWrongCredentialMessage() {
        showToast(Toast.makeText(getContext(), R.string.wrong_credential, Toast.LENGTH_SHORT));
    }

    @Override
    public void resolveCredentialRequest(final Resolvable resolvable) {
        // Request code 2 is matched in onActivityResult to read the chosen Credential.
        resolvable.startResolutionForResult(getActivity(), 2);
    }

    @Override
    public com.b.c.a.f createPresenter() {
        return providePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (SignInActivity) context;
    }

    @Override
    public String getEnteredEmail() {
        // Trimmed so that whitespace alone counts as empty when the presenter decides whether to
        // insert a suggested email.
        return mEmailInputView.getText().toString().trim();
    }

    @Override
    public String getInitialEmail() {
        return initialEmail;
    }

    @Override
    public String getInsertedEmail() {
        return mInsertedEmail;
    }

    @Override
    public void onSignedIn(UserData userData) {
        activity.onSignedIn(userData, false);
    }

    @Override
    public void setEmail(String email) {
        mEmailInputView.setText(email);
    }

    @Override
    public void resolveSignIn(final Resolvable resolvable) {
        // Request code 4 leads to retrySignIn on RESULT_OK.
        resolvable.startResolutionForResult(getActivity(), 4);
    }

    @Override
    public void showEmailInsertedMessage() {
        showToast(ToastHelper.makeToast(getContext(), R.string.clipboard_email_inserted));
    }

    @Override
    public void clearPassword() {
        mPasswordInputView.setText(null);
    }

    @Override
    public void showPasswordKeyboard() {
        UiUtils.runSafely(new SafeRunnable() {

            @Override
            protected void run() throws Throwable {
                UiUtils.showKeyboard(mPasswordInputView);
            }
        });
    }

    @Override
    public void clearEmailFocus() {
        mEmailInputView.clearFocus();
    }

    private String getEmail() {
        return mEmailInputView.getText().toString();
    }

    private String getPassword() {
        return mPasswordInputView.getText().toString();
    }

    @Override
    public void showRetryLaterError() {
        if (isResumed()) {
            ErrorDialog.show(getActivity(), R.string.error_title_could_not_sign_in,
                    R.string.error_message_please_retry_later);
        } else {
            pendingDialogs.add(DIALOG_RETRY_LATER);
        }
    }

    @Override
    protected PresenterDelegate<SignInView, SignInPresenter> createPresenterDelegate() {
        return new FragmentPresenterDelegate<>(this);
    }

    @Override
    protected MvpDelegate createMvpDelegate() {
        return createPresenterDelegate();
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach, so the fragment stops holding the activity; code that
        // uses activity must not run after this.
        activity = null;
        super.onDetach();
    }

    public void showEmailError() {
        mEmailInputView.setError(true);
    }

    public SignInPresenter providePresenter() {
        // Fetches the presenter from the same component used for injection; createPresenter relies
        // on it.
        return ((SignInComponent) getComponent(SignInComponent.class)).signInPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the credential request resolution
            case 2:
                // The Credential's id is used as the email. signInIfValid turns an empty id or
                // password into a toast instead of a sign-in.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    if (credential != null) {
                        ((SignInPresenter) presenter).signInIfValid(credential.getId(), credential.getPassword());
                    }
                }
                break;
            // Result of the sign-in resolution
            case 4:
                // A successful resolution does not resend the credentials. retrySignIn reloads
                // user data, and that load reports the signed-in user through onSignedIn.
                if (resultCode == Activity.RESULT_OK) {
                    ((SignInPresenter) getPresenter()).retrySignIn();
                }
                break;
        }
    }
}
