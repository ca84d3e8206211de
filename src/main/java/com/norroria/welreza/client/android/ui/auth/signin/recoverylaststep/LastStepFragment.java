/*
 * Final screen of password recovery: it titles the page with the user's email, lets the user
 * resend the recovery email or go back to sign-in, and shows presenter errors as dialogs. Error
 * and loading-dialog requests that arrive while the fragment is not resumed are held in
 * pendingAction, pendingTitle and pendingMessage, then replayed from onResume. mOnceMore survives
 * recreation through the Icepick state class and switches the title wording once
 * showOnceMoreTitle() has run.
 */
package com.norroria.welreza.client.android.ui.auth.signin.recoverylaststep;

import android.content.res.Resources;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.b.c.a.f;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.delegate.MvpDelegate;
import com.norroria.welreza.client.android.base.view.delegate.ViewDelegate;
import com.norroria.welreza.client.android.base.view.delegate.impl.MvpDelegateImpl;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.ui.auth.signin.SignInComponent;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LoadingDialog;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

import icepick.State;

import org.greenrobot.eventbus.EventBus;

public final class LastStepFragment extends BaseFragment implements LastStepView {
    public static final String TAG = LastStepFragment.class.getCanonicalName();
    String email;
    EventBus eventBus;
    @BindView
    TypefaceTextView mEmailView;
    /**
     * Restored by the Icepick class; starts false, and only showOnceMoreTitle() sets it to true.
     */
    @State
    boolean mOnceMore;
    /**
     * 0 means nothing pending; 1 means an error dialog whose text is in pendingTitle and
     * pendingMessage; 3 means only a loading-dialog dismissal. processPendingAction() replays
     * these.
     */
    private int pendingAction;
    private String pendingMessage;
    private String pendingTitle;

    public LastStepFragment() {
        this.mOnceMore = false;
    }

    public static LastStepFragment newInstance(String email) {
        return new LastStepFragmentBuilder(email).build();
    }

    @Override
    public void showRecoveryError() {
        showDialog(getString(R.string.error_title_could_not_recover_password), getString(R.string.error_message_please_check_network_and_retry_again));
    }

    @Override
    public void showGenericError() {
        showDialog(getString(R.string.error_title_could_not_recover_password), getString(R.string.error_message_please_retry_later));
    }

    @Override
    public void showAttemptsLimitError() {
        showDialog(getString(R.string.error_title_attempts_limit_exceeded), getString(R.string.error_message_please_retry_later));
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showDialog(getString(R.string.error_title_could_not_recover_password), errorMessage);
    }

    private void showDialog(String title, String message) {
        // Title and message are stored before the resumed check so a deferred dialog still has its
        // text when replayed.
        this.pendingTitle = title;
        this.pendingMessage = message;
        if (isResumed()) {
            ErrorDialog.show(getActivity(), this.pendingTitle, this.pendingMessage);
        } else {
            // Setting 1 overrides a pending 3, which is fine because replaying an error also
            // dismisses the loading dialog.
            this.pendingAction = 1;
        }
    }

    private void processPendingAction() {
        switch (this.pendingAction) {
            case 1:
                // This runs from onResume, so the loading dialog is dismissed now and the
                // showDialog() call that follows takes the isResumed branch and shows the dialog
                // at once.
                dismissLoadingDialog();
                showDialog(this.pendingTitle, this.pendingMessage);
                this.pendingTitle = null;
                this.pendingMessage = null;
                break;
            case 3:
                dismissLoadingDialog();
                break;
        }
        // The reset runs for every value, so a request is replayed at most once per resume.
        this.pendingAction = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        processPendingAction();
    }

    @Override
    public f getRouter() {
        return getPresenter();
    }

    public LastStepPresenter getPresenter() {
        return ((SignInComponent) getComponent(SignInComponent.class)).getPresenter();
    }

    @Override
    public void showOnceMoreTitle() {
        // The flag is set before the refresh so the title uses the "once more" text, and it is
        // saved so the wording survives recreation.
        this.mOnceMore = true;
        updateEmailText();
    }

    @Override
    public void showLoadingDialog() {
        // While not resumed, the loading dialog is skipped outright, not deferred.
        if (isResumed()) {
            LoadingDialog.show(getFragmentManager());
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (isResumed()) {
            LoadingDialog.dismiss(getFragmentManager());
        } else if (this.pendingAction == 0) {
            this.pendingAction = 3;
        }
    }

    @Override
    protected ViewDelegate createDelegate() {
        return createPresenterDelegate();
    }

    @Override
    protected MvpDelegate<LastStepView, LastStepPresenter> createPresenterDelegate() {
        return new MvpDelegateImpl<>(this);
    }

    @Override
    public void injectDependencies() {
        ((SignInComponent) getComponent(SignInComponent.class)).inject(this);
    }

    @Override
    public int getAnalyticsLocationResId() {
        return R.string.ym_location_password_recovery_second_screen;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_password_recovery_last_step;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshing in onStart applies a restored mOnceMore to the title after recreation.
        updateEmailText();
    }

    private void updateEmailText() {
        // Without a bound view this does nothing; onStart calls it again once the view exists.
        if (this.mEmailView != null) {
            Resources resources = getResources();
            if (this.mOnceMore) {
                this.mEmailView.setText(resources.getString(R.string.recovery_password_title_once_more, this.email));
            } else {
                this.mEmailView.setText(resources.getString(R.string.recovery_password_title, this.email));
            }
        }
    }

    @OnClick
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_again_button:
                ((LastStepPresenter) getPresenterInstance()).resendEmail(this.email);
                getAnalytics().trackEvent(getAnalyticsLocationResId(), R.string.ym_target_button_send_email_again, R.string.ym_id_tap);
                return;
            case R.id.user_login_button:
                // A sticky post keeps the event available to a subscriber that registers later.
                // The two pops then return the user two back-stack entries to the sign-in screen.
                this.eventBus.postSticky(new RecoveryEmailEvent(this.email));
                getFragmentManager().popBackStack();
                getFragmentManager().popBackStack();
                getAnalytics().trackEvent(getAnalyticsLocationResId(), R.string.ym_target_button_sign_in, R.string.ym_id_tap);
                return;
            default:
                return;
        }
    }
}
