/*
 * Drives the sign-in screen. Credentials from the form, from autofill or from a credential
 * resolution all pass through validateAndSignIn. That method checks the email pattern, shows
 * progress and starts SignInUseCase unless the subscription stored in recoverySignInUseCase is
 * still running. Callback objects turn use-case results into view calls made through withView.
 * Lifecycle hooks start autofill and a user-data check, register for event-bus events while the
 * view is started, and cancel both stored subscriptions when the view is destroyed.
 */
package com.norroria.welreza.client.android.ui.auth.signin;

import android.text.TextUtils;
import android.util.Patterns;

import com.norroria.welreza.client.android.base.helper.DialogHelper;
import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.ui.auth.signin.recoverylaststep.LastStepView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.domain.model.ud.UserData;
import ru.welreza.android.domain.resolution.Resolvable;
import ru.welreza.android.domain.usecase.auth.AutoFillUseCase;
import ru.welreza.android.domain.usecase.auth.SignInUseCase;
import ru.welreza.android.domain.usecase.auth.UserDataUseCase;
import ru.welreza.android.domain.usecase.base.EmptyUseCaseSubscription;
import ru.welreza.android.domain.usecase.base.UseCaseSubscription;
import ru.welreza.android.domain.usecase.scheduler.SchedulerProvider;
import ru.welreza.android.domain.usecase.user.clipboard.SuggestedEmailUseCase;

public class SignInPresenter extends BasePresenter<SignInView> {

    /**
     * Holds whichever was started last, the sign-in or the retry user-data load, and its isRunning
     * guards against overlapping requests. Both fields start as empty subscriptions, so cancel and
     * isRunning can be called without a null check.
     */
    private UseCaseSubscription recoverySignInUseCase = new EmptyUseCaseSubscription();
    private UseCaseSubscription finishUseCase = new EmptyUseCaseSubscription();

    private final SignInUseCase signInUseCase;
    private final UserDataUseCase userDataUseCase;
    private final SuggestedEmailUseCase emailUseCase;
    private final DialogHelper dialogHelper;
    private final AutoFillUseCase autoFillUseCase;
    private final EventBus eventBus;

    SignInPresenter(SignInUseCase signInUseCase, UserDataUseCase userDataUseCase, SuggestedEmailUseCase emailUseCase, DialogHelper dialogHelper, AutoFillUseCase autoFillUseCase, SchedulerProvider schedulerProvider, EventBus eventBus) {
        super(schedulerProvider);
        this.signInUseCase = signInUseCase;
        this.userDataUseCase = userDataUseCase;
        this.emailUseCase = emailUseCase;
        this.dialogHelper = dialogHelper;
        this.autoFillUseCase = autoFillUseCase;
        this.eventBus = eventBus;
    }

    @Override
    public void onViewCreated(SignInView view, int fetchType) {
        super.onViewCreated(view, fetchType);
        // Autofill runs only for fetchType 0. The user-data load is skipped while a sign-in or
        // retry is already in flight.
        if (fetchType == 0) {
            finishUseCase = autoFillUseCase.execute(autoFillCallbacks);
        }
        if (!recoverySignInUseCase.isRunning()) {
            userDataUseCase.execute(userDataCallbacks);
        }
    }

    @Override
    public void onViewStarted(SignInView view, int fetchType) {
        super.onViewStarted(view, fetchType);
        eventBus.register(this);
        // fetchType 0 fills the initial email, fetchType 1 instead looks for a suggested email,
        // and any other value does neither.
        if (fetchType == 0) {
            onFirstAttach();
            view.setEmail(view.getInitialEmail());
        } else if (fetchType == 1) {
            emailUseCase.execute(emailCallbacks);
        }
    }

    @Override
    public void onViewStopped() {
        eventBus.unregister(this);
        super.onViewStopped();
    }

    @Override
    public void onViewDestroyed() {
        recoverySignInUseCase.cancel();
        finishUseCase.cancel();
        super.onViewDestroyed();
    }

    void signInIfValid(String mail, String pwd) {
        // An empty or null mail or password shows the wrong-credential toast instead of sending a
        // request.
        if (!TextUtils.isEmpty(mail) && !TextUtils.isEmpty(pwd)) {
            validateAndSignIn(mail, pwd);
        } else {
            withView(SignInView::showWrongCredentialMessage);
        }
    }

    void validateAndSignIn(final String mail, final String pwd) {
        withView(view -> {
            if (Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                view.showProgress();
                // Progress is shown even when a request is already running, and that request's
                // onFinished hides it.
                if (!recoverySignInUseCase.isRunning()) {
                    recoverySignInUseCase = signInUseCase.withParams(new SignInUseCase.Params(mail, pwd)).execute(signInCallbacks);
                }
            } else {
                view.showInvalidEmail();
            }
        });
    }

    void retrySignIn() {
        // The pending sign-in is cancelled and its slot reused for a user-data load, so
        // validateAndSignIn starts nothing while that load runs.
        recoverySignInUseCase.cancel();
        recoverySignInUseCase = userDataUseCase.execute(userDataCallbacks);
    }

    private final SignInUseCase.Callbacks signInCallbacks = new SignInUseCase.Callbacks() {
        @Override
        public void onSuccess() {
            dialogHelper.onSignInSucceeded();
        }

        @Override
        public void onResolutionRequired(Resolvable resolvable) {
            withView(view -> view.resolveSignIn(resolvable));
        }

        @Override
        public void onErrorMessage(String title, String message) {
            withView(view -> view.showError(title, message));
        }

        @Override
        public void onError(int error) {
            withView(view -> {
                // Code 1 maps to the wrong-credentials dialog, -2 to the network dialog, and any
                // other code to retry later.
                switch (error) {
                    case 1:
                        view.showWrongCredentialsError();
                        break;
                    case -2:
                        view.showNetworkError();
                        break;
                    default:
                        view.showRetryLaterError();
                        break;
                }
            });
        }

        @Override
        public void onUserDataLoaded(final UserData userData) {
            withView(view -> {
                // A null result leaves the screen as it is.
                if (userData != null) {
                    view.onSignedIn(userData);
                }
            });
        }

        @Override
        public void onFinished() {
            withView(SignInView::hideProgress);
        }
    };

    private final UserDataUseCase.Callbacks userDataCallbacks = new UserDataUseCase.Callbacks() {
        @Override
        public void onUserDataLoaded(final UserData userData) {
            withView(view -> view.onSignedIn(userData));
        }

        @Override
        public void onFinished() {
            withView(SignInView::hideProgress);
        }

        @Override
        public void onStarted() {
            // Никаких действий не нужно
        }
    };

    private final SuggestedEmailUseCase.Callbacks emailCallbacks = new SuggestedEmailUseCase.Callbacks() {
        @Override
        public void onEmailFound(String account) {
            withView(view -> {
                if (TextUtils.isEmpty(view.getEnteredEmail()) && !TextUtils.equals(account, view.getInsertedEmail())) {
                    view.setEmail(account);
                    view.clearEmailFocus();
                    view.setInsertedEmail(account);
                    view.showEmailInsertedMessage();
                }
            });
        }
    };

    private final AutoFillUseCase.Callbacks autoFillCallbacks = new AutoFillUseCase.Callbacks() {
        @Override
        public void onNoCredentials() {
        }

        @Override
        public void onResolutionRequired(Resolvable result) {
            withView(view -> view.resolveCredentialRequest(result));
        }

        @Override
        public void onCredentialsLoaded(AutoFillUseCase.Result data) {
            String pwd = data.getPassword();
            String login = data.getLogin();
            // Autofill signs in only when the status is a success and both login and password are
            // non-empty; otherwise the form stays open for manual entry.
            if (data.getStatus().isSuccess() && !TextUtils.isEmpty(login) && !TextUtils.isEmpty(pwd)) {
                validateAndSignIn(login, pwd);
            }
        }
    };

    /**
     * Sticky, so an event posted before registration in onViewStarted is still delivered. The
     * event is removed only inside the withView block, so it stays sticky when that block does not
     * run.
     */
    @Subscribe(sticky = true)
    public void onEvent(LastStepView.RecoveryEmailEvent event) {
        withView(view -> {
            eventBus.removeStickyEvent(event);
            view.setEmail(event.email);
            view.clearPassword();
            view.showPasswordKeyboard();
        });
    }
}
