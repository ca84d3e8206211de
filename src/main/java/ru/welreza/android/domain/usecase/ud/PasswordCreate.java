/*
 * Signs the user up with a password through UserDeviceMobileApi.signUp and reports the outcome to
 * a Callback. args wraps the password in a UseCase: its getObservable builds the request chain,
 * and its getObserver turns each signal into Callback calls. When sign-up completes, three actions
 * write to UserExperiencePreferences. They set the user-changed flag, mark the user as signed in,
 * and clear the in-progress sign-up state along with its saved phone and email. Server error codes
 * and sub-codes are turned into dedicated Callback methods or into an int reason passed to
 * onError.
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

public final class PasswordCreate implements AsyncExecutableWithArgs<String, PasswordCreate.Callback>,
        ConnectionErrors {

    /**
     * Public reason passed to Callback.onError when the server reports UNPREDICTABLE_ERROR_CODE
     * with sub-code SIGN_UP_ERROR_SUB_CODE, so callers can compare against it.
     */
    public static final int SIGN_UP_ERROR = 1;

    /**
     * Sub-codes are checked only under UNPREDICTABLE_ERROR_CODE; any other sub-code with that code
     * is reported as onError(-1).
     */
    private static final int SIGN_UP_ERROR_SUB_CODE = 0;
    private static final int OAUTH2_ERROR_SUB_CODE = 1;
    private static final int MERGE_ERROR_SUB_CODE = 2;
    /**
     * Server error codes matched in onError; a code not listed here ends in onError(-1), and the
     * email and phone "already" codes share one callback.
     */
    private static final int WRONG_PASSWORD_ERROR_CODE = 1107;
    private static final int ALREADY_EMAIL_ERROR_CODE = 1101;
    private static final int ALREADY_PHONE_ERROR_CODE = 1104;
    private static final int UNPREDICTABLE_ERROR_CODE = 1110;

    @NonNull
    private final UserDeviceMobileApi mUserDeviceMobileApi;
    @NonNull
    private final UserExperiencePreferences mUserExperiencePreferences;
    @NonNull
    private final MobileApiUseCaseDeps mMobileApiUseCaseDeps;

    /**
     * These three actions are attached with doOnCompleted, so they run only when sign-up
     * completes; on an error path this class writes nothing to the preferences.
     */
    private final Action0 mSetUserChangedFlag
            = new Action0() {
        @Override
        public void call() {
            mUserExperiencePreferences.setUserChanged(true);
        }
    };

    private final Action0 mSetUserWasSignedInFlag
            = new Action0() {
        @Override
        public void call() {
            mUserExperiencePreferences.setUserWasSigned();
        }
    };

    /**
     * Ends the in-progress sign-up state that RequestConfirmation sets: it turns the flag off and
     * nulls the stored phone and email.
     */
    private final Action0 mClearUserInSignUpProccessFlag
            = new Action0() {
        @Override
        public void call() {
            mUserExperiencePreferences.saveUserInSignUpProccess(false);
            mUserExperiencePreferences.saveSignUpPhone(null);
            mUserExperiencePreferences.saveSignUpEmail(null);
        }
    };

    /**
     * The inner UseCase reads these fields through the enclosing instance, so every UseCase made
     * by one PasswordCreate shares the same API, preferences and deps.
     */
    @Inject
    public PasswordCreate(
            @NonNull UserDeviceMobileApi userDeviceMobileApi,
            @NonNull UserExperiencePreferences userExperiencePreferences,
            @NonNull MobileApiUseCaseDeps mobileApiUseCaseDeps) {
        this.mUserDeviceMobileApi = userDeviceMobileApi;
        this.mUserExperiencePreferences = userExperiencePreferences;
        this.mMobileApiUseCaseDeps = mobileApiUseCaseDeps;
    }

    /**
     * Each call only builds a fresh UseCase bound to this password; the request chain itself is
     * created in getObservable.
     */
    @NonNull
    @Override
    public AsyncExecutable<Callback> args(@NonNull String password) {
        return new UseCase(password);
    }

    /**
     * Non-static so that it can reach the outer API, the preference actions and
     * mMobileApiUseCaseDeps, which it passes to the base class.
     */
    private class UseCase extends MobileApiUseCase<UserInfo, Callback> {

        @NonNull
        private final String mPassword;

        public UseCase(@NonNull String password) {
            super(mMobileApiUseCaseDeps);
            this.mPassword = password;
        }

        @NonNull
        @Override
        protected Observable<UserInfo> getObservable() {
            // The doOnCompleted actions run in the order chained, before completion reaches the
            // observer and before the observeOn switch to the main-thread scheduler.
            // handleApiVersionError sees the raw error first, and then onErrorResumeNext hands the
            // error to logAndResumeError, which supplies the sequence the observer receives.
            return mUserDeviceMobileApi
                    .signUp(mPassword)
                    .doOnCompleted(mSetUserChangedFlag)
                    .doOnCompleted(mSetUserWasSignedInFlag)
                    .doOnCompleted(mClearUserInSignUpProccessFlag)
                    .doOnError(handleApiVersionError())
                    .onErrorResumeNext(this.<UserInfo>logAndResumeError())
                    .subscribeOn(getBackgroundScheduler())
                    .observeOn(getMainThreadScheduler());
        }

        @NonNull
        @Override
        protected Observer<UserInfo> getObserver(@NonNull final Callback callback) {
            // onFinished is called on both terminal paths: after onResult items on success, and
            // after the matching error callback on failure.
            return new Observer<UserInfo>() {
                @Override
                public void onCompleted() {
                    callback.onFinished();
                }

                @Override
                public void onError(Throwable e) {
                    // Example: a MobileApiDetailException with code 1110 and sub-code 1 goes to
                    // onOAuth2Error with the exception's UserInfo. Code 1101 or 1104 goes to
                    // onAlreadyRegisteredError with the description. A ConnectionException gives
                    // onError(-2), and any other throwable gives onError(-1).
                    if (e instanceof ConnectionException) {
                        callback.onError(-2);
                    } else if (e instanceof MobileApiDetailException) {
                        switch (((MobileApiDetailException) e).getErrorCode()) {
                            case WRONG_PASSWORD_ERROR_CODE:
                                callback.onWrongPasswordError(((MobileApiDetailException) e).getErrorDesc());
                                break;
                            case ALREADY_EMAIL_ERROR_CODE:
                            case ALREADY_PHONE_ERROR_CODE:
                                callback.onAlreadyRegisteredError(((MobileApiDetailException) e).getErrorDesc());
                                break;
                            case UNPREDICTABLE_ERROR_CODE:
                                switch (((MobileApiDetailException) e).getSubCode()) {
                                    case SIGN_UP_ERROR_SUB_CODE:
                                        callback.onError(SIGN_UP_ERROR);
                                        break;
                                    case OAUTH2_ERROR_SUB_CODE:
                                        callback.onOAuth2Error(((MobileApiDetailException) e).getUserInfo());
                                        break;
                                    case MERGE_ERROR_SUB_CODE:
                                        callback.onMergeError(((MobileApiDetailException) e).getUserInfo());
                                        break;
                                    default:
                                        callback.onError(-1);
                                }
                                break;
                            default:
                                callback.onError(-1);
                        }
                    } else {
                        callback.onError(-1);
                    }

                    // Reached after every branch above, so each error is followed by onFinished.
                    callback.onFinished();
                }

                @Override
                public void onNext(UserInfo userInfo) {
                    // Forwards each UserInfo that signUp emits; the callback contract allows it to
                    // be null.
                    callback.onResult(userInfo);
                }
            };
        }
    }

    /**
     * Per failure, the observer calls exactly one of the specific error methods or onError, and
     * then onFinished.
     */
    public interface Callback extends ConnectionErrorCallback {

        void onFinished();

        void onResult(@Nullable UserInfo userInfo);

        void onWrongPasswordError(@NonNull String errorDesc);

        void onAlreadyRegisteredError(@NonNull String errorDesc);

        void onMergeError(@Nullable UserInfo userInfo);

        void onOAuth2Error(@Nullable UserInfo userInfo);

        public @interface Reason {
        }

        /**
         * Values passed here by this class are SIGN_UP_ERROR, -1 and -2.
         */
        @Override
        void onError(@Reason int reason);
    }
}
