/*
 * Runs the password step of sign-up. onRegisterClick checks that the password and its confirmation
 * are equal, shows progress, and starts PasswordCreate, keeping the returned subscription. The
 * create callback turns each outcome into a navigation or a dialog. On re-attach with a non-zero
 * lifecycle context and no create request in flight, it looks up the cached user instead.
 * detachView cancels the request unless the instance is retained.
 */
package com.norroria.welreza.client.android.ui.auth.signup.password;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerNullViewPresenter;
import com.norroria.welreza.client.android.base.view.LifeCycleContext;

import javax.inject.Inject;

import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.usecase.base.EmptySubscription;
import ru.welreza.android.domain.usecase.base.Subscription;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.PasswordCreate;

public final class PasswordPresenter extends ApiCheckerNullViewPresenter<PasswordView> {

    @NonNull
    private final PasswordCreate mPasswordCreate;

    /**
     * Starts as an empty subscription, so isSubscribed and unsubscribe are safe to call before the
     * first create. create() replaces it.
     */
    @NonNull
    private Subscription mPasswordCreateSubscription = new EmptySubscription();

    @NonNull
    private final GetCachedUser mGetCachedUser;

    private final PasswordCreate.Callback mPasswordCreateCallback = new PasswordCreate.Callback() {
        @Override
        public void onResult(@Nullable UserInfo result) {
            if (result != null) {
                getView().navigateToSuccess(result);
            } else {
                getView().showUnknownErrorDialog();
            }
        }

        @Override
        public void onOAuth2Error(@Nullable UserInfo userInfo) {
            // A missing user becomes an empty string, so the dialog never receives null here.
            getView().showNavigateToSignInDialog(userInfo == null ? "" : userInfo.getEmail());
        }

        @Override
        public void onMergeError(@Nullable UserInfo userInfo) {
            // A merge error that still carries a user ends on the success screen, the same as a
            // normal result.
            if (userInfo != null) {
                getView().navigateToSuccess(userInfo);
            } else {
                getView().showUnknownErrorDialog();
            }
        }


        @Override
        public void onWrongPasswordError(@NonNull String errorDesc) {
            getView().showWrongPasswordErrorDialog(errorDesc);
        }

        @Override
        public void onAlreadyRegisteredError(@NonNull String errorDesc) {
            getView().showAlreadyRegisteredErrorDialog(errorDesc);
        }

        @Override
        public void onError(@Reason int reason) {
            switch (reason) {
                // no connection
                case -2:
                    getView().showConnectionErrorDialog();
                    break;
                default:
                    getView().showUnknownErrorDialog();
                    break;
            }
        }

        @Override
        public void onFinished() {
            // Hides the progress that onRegisterClick showed before starting the request.
            getView().hideProgress();
        }
    };

    /**
     * onUser goes straight to success. onEmpty only hides progress, and onComplete does nothing.
     */
    private final GetCachedUser.Callback mGetUserInfoCallback = new GetCachedUser.Callback() {
        @Override
        public void onUser(@NonNull UserInfo result) {
            getView().navigateToSuccess(result);
        }

        @Override
        public void onEmpty() {
            getView().hideProgress();
        }

        @Override
        public void onComplete() {

        }
    };

    @Inject
    public PasswordPresenter(@NonNull PasswordCreate passwordCreate,
                             @NonNull GetCachedUser getCachedUser,
                             @NonNull CheckApiVersion checkApiVersion) {
        super(checkApiVersion);
        mPasswordCreate = passwordCreate;
        mGetCachedUser = getCachedUser;
    }

    @Override
    public void onAttachView(PasswordView view, @LifeCycleContext int lifeCycleContext) {
        super.onAttachView(view, lifeCycleContext);

        // Skipped while a create request is subscribed, so its callback rather than the
        // cached-user lookup decides the outcome.
        if (lifeCycleContext != 0) {
            if (!mPasswordCreateSubscription.isSubscribed()) {
                mGetCachedUser.execute(mGetUserInfoCallback);
            }
        }

        // A fresh attach (context 0) disables the button until onInputChanged finds both fields
        // non-empty.
        if (lifeCycleContext == 0) {
            view.setRegisterButtonEnabled(false);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        // A retained detach leaves the create request running. Only a non-retained detach cancels
        // it.
        if (!retainInstance) {
            mPasswordCreateSubscription.unsubscribe();
        }
        super.detachView(retainInstance);
    }

    public void onRegisterClick() {
        final String password = getView().getPassword();
        final String confirmPassword = getView().getConfirmPassword();

        // Only equality is checked, with no length or strength rule. For example, "abc" and "abd"
        // show the error tip, while "abc" and "abc" start the request.
        if (checkPassword(password, confirmPassword)) {
            getView().showProgress();
            create(password);
        } else {
            getView().showErrorTip();
        }
    }

    public void onInputChanged() {
        // The button is enabled only when both fields have at least one character. Any edit also
        // clears a shown error tip.
        getView().setRegisterButtonEnabled(getView().getPassword().length() > 0
                && getView().getConfirmPassword().length() > 0);
        getView().hideErrorTip();
    }

    private void create(@NonNull String password) {
        // Keeps the subscription so that onAttachView and detachView can see whether a request is
        // active.
        mPasswordCreateSubscription = mPasswordCreate.args(password).execute(mPasswordCreateCallback);
    }

    private boolean checkPassword(@Nullable String password, @Nullable String confirmPassword) {
        // TextUtils.equals treats two nulls as equal and null versus text as unequal.
        return TextUtils.equals(password, confirmPassword);
    }
}
