/*
 * Runs the sign-in request as an asynchronous use case and reports its outcome through a callback.
 * Each call to args creates a fresh UseCase that holds the email and password. UseCase builds the
 * request stream from the injected mobile API and reads results through an observer that maps
 * errors to callback codes. A successful completion sets three flags in UserExperiencePreferences
 * before the callback sees it. Every run ends with onFinished, on both the success and the error
 * path.
 */
package ru.welreza.android.domain.usecase.ud;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.android.domain.exception.MobileApiDetailException;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.base.callback.ConnectionErrorCallback;
import ru.welreza.android.domain.usecase.base.error.ConnectionErrors;

import rx.Observable;
import rx.Observer;
import rx.functions.Action0;

public final class SignIn implements AsyncExecutableWithArgs<SignIn.Args, SignIn.Callback>, ConnectionErrors {
    /**
     * Reason code passed to Callback.onError both for server code 1109 and for a blocked-user
     * reply whose description cannot be split into title and message.
     */
    public static final int LOGIN_FAILED_ERROR = 1;

    private static final int LOGIN_FAILED_ERROR_CODE = 1109;
    private static final int USER_BLOCKED_ERROR_CODE = 1113;
    private static final int USER_BLOCKED_ERROR_TITLE_INDEX = 0;
    private static final int USER_BLOCKED_ERROR_MESSAGE_INDEX = 1;

    /**
     * Runs only when the request completes without error. It runs before observeOn hands the
     * completion to the main-thread scheduler, so the flag is set before callback.onCompleted is
     * invoked.
     */
    private final Action0 mSetUserChangedFlag = new Action0() {
        @Override
        public void call() {
            mUserExperiencePreferences.setUserChanged(true);
        }
    };

    /**
     * Second of the three completion actions; they run in the order they are chained in
     * getObservable.
     */
    private final Action0 mSetUserWasSignedInFlag = new Action0() {
        @Override
        public void call() {
            mUserExperiencePreferences.setUserWasSigned();
        }
    };

    /**
     * Third completion action. It clears the sign-up-in-progress flag, so a completed sign-in also
     * ends any pending sign-up state.
     */
    private Action0 mClearUserInSignUpProccessFlag = new Action0() {
        @Override
        public void call() {
            mUserExperiencePreferences.saveUserInSignUpProccess(false);
        }
    };

    /**
     * On success the callback receives onResult for each emitted item, then onCompleted, then
     * onFinished. On failure it receives exactly one of onError or onUserBlockedError, then
     * onFinished.
     */
    public interface Callback extends ConnectionErrorCallback {
        void onCompleted();

        void onResult(@Nullable final UserInfo userInfo);

        void onFinished();

        void onUserBlockedError(@NonNull final String title, @NonNull final String message);

        @interface Reason {}

        @Override
        void onError(@Reason int reason);
    }

    public static class Args {
        @NonNull
        private final String mEmail;
        @NonNull
        private final String mPassword;

        /**
         * The constructor is private, so this factory is the only way to build Args; UseCase reads
         * the fields directly.
         */
        public static Args create(@NonNull final String email, @NonNull final String password) {
            return new Args(email, password);
        }

        private Args(@NonNull final String email, @NonNull final String password) {
            mEmail = email;
            mPassword = password;
        }
    };

    /**
     * Inner, non-static class: it takes its dependencies and the API from the enclosing SignIn
     * instance, so it can only be created through args.
     */
    private class UseCase extends MobileApiUseCase<UserInfo, Callback> {
        @NonNull
        private final SignIn.Args mArgs;

        public UseCase(@NonNull final SignIn.Args args) {
            super(mMobileApiUseCaseDeps);
            mArgs = args;
        }

        @NonNull
        @Override
        protected Observable<UserInfo> getObservable() {
            // The third argument to signIn is fixed to true. Errors pass through the base class's
            // handleApiVersionError side effect and then logAndResumeError before they reach the
            // observer.
            return mUserDeviceMobileApi
                    .signIn(mArgs.mEmail, mArgs.mPassword, true)
                    .doOnCompleted(mSetUserChangedFlag)
                    .doOnCompleted(mSetUserWasSignedInFlag)
                    .doOnCompleted(mClearUserInSignUpProccessFlag)
                    .doOnError(handleApiVersionError())
                    .onErrorResumeNext(logAndResumeError())
                    .subscribeOn(getBackgroundScheduler())
                    .observeOn(getMainThreadScheduler());
        }

        @NonNull
        @Override
        protected Observer<UserInfo> getObserver(@NonNull final Callback callback) {
            return new Observer<UserInfo>() {
                @Override
                public void onCompleted() {
                    // onCompleted is called before onFinished so that a caller can treat
                    // onFinished as the last event in both outcomes.
                    callback.onCompleted();
                    callback.onFinished();
                }

                @Override
                public void onError(final Throwable e) {
                    // ConnectionException gives -2, and any unlisted server code gives -1. Errors
                    // of any other type also give -1.
                    if (e instanceof ConnectionException) {
                        callback.onError(-2);
                    } else if (e instanceof MobileApiDetailException) {
                        // Only server codes 1109 and 1113 are mapped to specific reasons; every
                        // other code falls to the default branch.
                        switch (((MobileApiDetailException) e).getErrorCode()) {
                            case LOGIN_FAILED_ERROR_CODE:
                                callback.onError(SignIn.LOGIN_FAILED_ERROR);
                                break;
                            case USER_BLOCKED_ERROR_CODE: {
                                // Error description is expected as "title/message"
                                final String errorDesc = ((MobileApiDetailException) e).getErrorDesc();
                                if (!errorDesc.isEmpty()) {
                                    // split drops trailing empty strings. "Blocked/Try later"
                                    // gives title "Blocked" and message "Try later", but
                                    // "Blocked/" gives one part and "a/b/c" gives three, and both
                                    // fall through to LOGIN_FAILED_ERROR.
                                    final String[] split = errorDesc.split("/");
                                    if (split.length == 2) {
                                        final String title = split[USER_BLOCKED_ERROR_TITLE_INDEX];
                                        final String message = split[USER_BLOCKED_ERROR_MESSAGE_INDEX];
                                        callback.onUserBlockedError(title, message);
                                        // This break leaves the switch, so the LOGIN_FAILED_ERROR
                                        // fallback below runs only when the description is empty
                                        // or not exactly two parts.
                                        break;
                                    }
                                }
                                callback.onError(SignIn.LOGIN_FAILED_ERROR);
                                break;
                            }
                            default:
                                callback.onError(-1);
                                break;
                        }
                    } else {
                        callback.onError(-1);
                    }
                    // Reached after every error branch, including the blocked-user one, so
                    // onFinished always follows the error report.
                    callback.onFinished();
                }

                @Override
                public void onNext(final UserInfo userInfo) {
                    callback.onResult(userInfo);
                }
            };
        }
    }

    @NonNull
    private final UserDeviceMobileApi mUserDeviceMobileApi;
    @NonNull
    private final UserExperiencePreferences mUserExperiencePreferences;
    @NonNull
    private final MobileApiUseCaseDeps mMobileApiUseCaseDeps;

    /**
     * Injected through the constructor; all three dependencies are stored and shared by every
     * UseCase this instance creates.
     */
    @Inject
    public SignIn(@NonNull final UserDeviceMobileApi userDeviceMobileApi,
                  @NonNull final UserExperiencePreferences userExperiencePreferences,
                  @NonNull final MobileApiUseCaseDeps mobileApiUseCaseDeps) {
        mUserDeviceMobileApi = userDeviceMobileApi;
        mUserExperiencePreferences = userExperiencePreferences;
        mMobileApiUseCaseDeps = mobileApiUseCaseDeps;
    }

    @NonNull
    @Override
    public AsyncExecutable<Callback> args(@NonNull final Args args) {
        // A new UseCase per call, so concurrent sign-ins with different credentials do not share
        // Args.
        return new UseCase(args);
    }
}
