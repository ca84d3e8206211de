/*
 * Sends a phone number and an email to the server through UserDeviceMobileApi.updateUserInfo and
 * reports the result to a Callback. args wraps an Args pair in a UseCase: its getObservable builds
 * the request chain, and its getObserver maps the outcome. Each UserInfo the server returns also
 * records in UserExperiencePreferences that a sign-up is in progress, together with the phone and
 * email sent. PasswordCreate clears this state after a completed sign-up. Server errors are
 * reduced to the int reasons declared here, or to -1 or -2, all passed through onError.
 */
package ru.welreza.android.domain.usecase.ud;

import android.support.annotation.NonNull;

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
import rx.functions.Action1;

public final class RequestConfirmation
        implements AsyncExecutableWithArgs<RequestConfirmation.Args, RequestConfirmation.Callback>,
        ConnectionErrors {

    /**
     * Reasons passed to Callback.onError; WRONG_PHONE_ERROR is reached both from code 1103 and
     * from a 1002 error described as PHONE_BAD.
     */
    public static final int EMAIL_REGISTERED_ERROR = 1;
    public static final int PHONE_REGISTERED_ERROR = 2;
    public static final int WRONG_EMAIL_ERROR = 3;
    public static final int WRONG_PHONE_ERROR = 4;
    public static final int SMS_LIMIT_EXCEEDED_ERROR = 5;

    /**
     * Server codes matched in onError; each maps to one reason above, except INTERNAL_ERROR_CODE,
     * which is split by description.
     */
    private static final int WRONG_EMAIL_ERROR_CODE = 1102;
    private static final int WRONG_PHONE_ERROR_CODE = 1103;
    private static final int ALREADY_EMAIL_ERROR_CODE = 1101;
    private static final int ALREADY_PHONE_ERROR_CODE = 1104;
    private static final int INTERNAL_ERROR_CODE = 1002;

    /**
     * Compared against getErrorDesc only under INTERNAL_ERROR_CODE, with the anti-spam check made
     * first.
     */
    private static final String PHONE_BAD_ERROR_DESC = "PHONE_BAD";
    private static final String ANTI_SPAM_ERROR_DESC = "OTP_ATTEMPTS_EXCEEDED";

    @NonNull
    private final UserDeviceMobileApi mUserDeviceMobileApi;
    @NonNull
    private final MobileApiUseCaseDeps mMobileApiUseCaseDeps;
    @NonNull
    private final UserExperiencePreferences mUserExperiencePreferences;

    @Inject
    public RequestConfirmation(
            @NonNull UserDeviceMobileApi userDeviceMobileApi,
            @NonNull MobileApiUseCaseDeps mobileApiUseCaseDeps,
            @NonNull UserExperiencePreferences userExperiencePreferences) {
        this.mUserDeviceMobileApi = userDeviceMobileApi;
        this.mMobileApiUseCaseDeps = mobileApiUseCaseDeps;
        this.mUserExperiencePreferences = userExperiencePreferences;
    }

    @NonNull
    @Override
    public AsyncExecutable<Callback> args(@NonNull Args args) {
        return new UseCase(args);
    }

    /**
     * Final phone and email pair, built only through create; UseCase reads its private fields
     * directly, as Java allows within the outer class.
     */
    public static class Args {

        @NonNull
        private final String mPhone;

        @NonNull
        private final String mEmail;

        /**
         * Static factory over the private constructor; arguments are phone then email, the same
         * order as the fields.
         */
        public static Args create(@NonNull String phone, @NonNull String email) {
            return new Args(phone, email);
        }

        private Args(@NonNull String phone, @NonNull String email) {
            this.mPhone = phone;
            this.mEmail = email;

        }
    }

    private class UseCase extends MobileApiUseCase<UserInfo, Callback> {

        @NonNull
        private final Args mArgs;

        public UseCase(@NonNull Args args) {
            super(mMobileApiUseCaseDeps);
            this.mArgs = args;
        }

        @NonNull
        @Override
        protected Observable<UserInfo> getObservable() {
            // updateUserInfo gets the phone and email in its third and fourth positions and null
            // for the rest. doOnNext sits after doOnError and before onErrorResumeNext, so
            // preferences are written only for a UserInfo that the request emits, not for anything
            // logAndResumeError supplies. It also runs before the observeOn switch to the
            // main-thread scheduler.
            return mUserDeviceMobileApi
                    .updateUserInfo(null, null, mArgs.mPhone, mArgs.mEmail, null, null)
                    .doOnError(handleApiVersionError())
                    .doOnNext(new Action1<UserInfo>() {
                        @Override
                        public void call(UserInfo userInfo) {
                            // Stores the phone and email from Args, not fields of the returned
                            // UserInfo.
                            mUserExperiencePreferences.saveUserInSignUpProccess(true);
                            mUserExperiencePreferences.saveSignUpPhone(mArgs.mPhone);
                            mUserExperiencePreferences.saveSignUpEmail(mArgs.mEmail);
                        }
                    })
                    .onErrorResumeNext(this.<UserInfo>logAndResumeError())
                    .subscribeOn(getBackgroundScheduler())
                    .observeOn(getMainThreadScheduler());
        }

        @NonNull
        @Override
        protected Observer<UserInfo> getObserver(@NonNull final Callback callback) {
            return new Observer<UserInfo>() {
                @Override
                public void onCompleted() {
                    callback.onFinished();
                }

                @Override
                public void onError(Throwable e) {
                    // Example: a MobileApiDetailException with code 1104 gives
                    // onError(PHONE_REGISTERED_ERROR), which is 2. Code 1002 with the description
                    // OTP_ATTEMPTS_EXCEEDED gives 5. A ConnectionException gives -2, and other
                    // throwables or unmatched codes give -1.
                    if (e instanceof ConnectionException) {
                        callback.onError(-2);
                    } else if (e instanceof MobileApiDetailException) {
                        switch (((MobileApiDetailException) e).getErrorCode()) {
                            case WRONG_EMAIL_ERROR_CODE:
                                callback.onError(WRONG_EMAIL_ERROR);
                                break;
                            case WRONG_PHONE_ERROR_CODE:
                                callback.onError(WRONG_PHONE_ERROR);
                                break;
                            case ALREADY_EMAIL_ERROR_CODE:
                                callback.onError(EMAIL_REGISTERED_ERROR);
                                break;
                            case ALREADY_PHONE_ERROR_CODE:
                                callback.onError(PHONE_REGISTERED_ERROR);
                                break;
                            case INTERNAL_ERROR_CODE:
                                // The constant is on the left of equals, so a null description
                                // fails both checks without throwing and ends in onError(-1).
                                if (ANTI_SPAM_ERROR_DESC.equals(((MobileApiDetailException) e).getErrorDesc())) {
                                    callback.onError(SMS_LIMIT_EXCEEDED_ERROR);
                                } else if (PHONE_BAD_ERROR_DESC.equals(((MobileApiDetailException) e).getErrorDesc())) {
                                    callback.onError(WRONG_PHONE_ERROR);
                                } else {
                                    callback.onError(-1);
                                }
                                break;
                            default:
                                callback.onError(-1);
                        }
                    } else {
                        callback.onError(-1);
                    }
                    // Runs after every error branch, so failures end with onFinished just as
                    // completion does.
                    callback.onFinished();
                }

                @Override
                public void onNext(UserInfo userInfo) {
                    // Called once per emitted UserInfo, after its preferences write and before
                    // onFinished from onCompleted.
                    callback.onResult(userInfo);
                }
            };
        }
    }

    /**
     * Every failure is reported through onError, with one of this class's reason constants or with
     * -1 or -2; onResult carries the server's UserInfo.
     */
    public interface Callback extends ConnectionErrorCallback {

        void onFinished();

        void onResult(@NonNull UserInfo userInfo);

        @Override
        void onError(@ConnectionErrorCallback.Reason int reason);
    }

    public @interface Reason {
    }
}
