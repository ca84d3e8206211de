/*
 * Asks the server, through UserDeviceMobileApi.resetPassword, to reset the password for an email,
 * and reports the outcome to a Callback. args wraps the email in a UseCase; getObservable builds
 * the request chain and getObserver maps its signals. The request emits no useful value, so
 * success is signalled only by completion, which calls onCompleted and then onFinished. Errors are
 * matched against MobileApiException codes, and a description check singles out the email-limit
 * case; every failure path also ends in onFinished.
 */
package ru.welreza.android.domain.usecase.ud;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.base.callback.ConnectionErrorCallback;
import ru.welreza.android.domain.usecase.base.error.ConnectionErrors;

import rx.Observable;
import rx.Observer;

public class PasswordRecovery implements AsyncExecutableWithArgs<String, PasswordRecovery.Callback>,
        ConnectionErrors {

    /**
     * Reason passed to onError when code INTERNAL_ERROR_CODE comes with the description
     * ANTI_SPAM_ERR_DESC.
     */
    public static final int EMAIL_LIMIT_EXCEEDED_ERROR = 1;

    /**
     * Server codes matched in onError; any other code becomes onError(-1).
     */
    private static final int WRONG_EMAIL_ERROR_CODE = 1102;
    private static final int INTERNAL_ERROR_CODE = 1002;

    /**
     * Compared against getErrorDesc only under INTERNAL_ERROR_CODE; a 1002 error with any other
     * description becomes onError(-1).
     */
    private static final String ANTI_SPAM_ERR_DESC = "OTP_ATTEMPTS_EXCEEDED";

    @NonNull
    private final UserDeviceMobileApi mUserDeviceMobileApi;
    @NonNull
    private final MobileApiUseCaseDeps mMobileApiUseCaseDeps;

    @Inject
    public PasswordRecovery(
            @NonNull UserDeviceMobileApi userDeviceMobileApi,
            @NonNull MobileApiUseCaseDeps mobileApiUseCaseDeps) {
        this.mUserDeviceMobileApi = userDeviceMobileApi;
        this.mMobileApiUseCaseDeps = mobileApiUseCaseDeps;
    }

    @NonNull
    @Override
    public AsyncExecutable<Callback> args(@NonNull String email) {
        return new UseCase(email);
    }

    private class UseCase extends MobileApiUseCase<Void, Callback> {

        @NonNull
        private final String mEmail;

        public UseCase(@NonNull String email) {
            super(mMobileApiUseCaseDeps);
            this.mEmail = email;
        }

        @NonNull
        @Override
        protected Observable<Void> getObservable() {
            // handleApiVersionError sees the raw error before logAndResumeError supplies the
            // sequence the observer gets. The request is subscribed on the background scheduler,
            // and its signals are delivered on the main-thread scheduler.
            return mUserDeviceMobileApi
                    .resetPassword(mEmail)
                    .doOnError(handleApiVersionError())
                    .onErrorResumeNext(this.<Void>logAndResumeError())
                    .subscribeOn(getBackgroundScheduler())
                    .observeOn(getMainThreadScheduler());
        }

        @NonNull
        @Override
        protected Observer<Void> getObserver(@NonNull final Callback callback) {
            return new Observer<Void>() {
                @Override
                public void onCompleted() {
                    // With a Void stream, completion is the only success signal, so onCompleted is
                    // reported here before onFinished.
                    callback.onCompleted();
                    callback.onFinished();
                }

                @Override
                public void onError(Throwable e) {
                    // Example: a MobileApiException with code 1002 and description
                    // OTP_ATTEMPTS_EXCEEDED gives onError(EMAIL_LIMIT_EXCEEDED_ERROR). Code 1102
                    // gives onWrongEmailError with the description, and a ConnectionException
                    // gives onError(-2).
                    if (e instanceof ConnectionException) {
                        callback.onError(-2);
                    } else if (e instanceof MobileApiException) {
                        switch (((MobileApiException) e).getErrorCode()) {
                            case WRONG_EMAIL_ERROR_CODE:
                                callback.onWrongEmailError(((MobileApiException) e).getErrorDesc());
                                break;
                            case INTERNAL_ERROR_CODE:
                                // The constant is on the left of equals, so a null description
                                // does not throw; it falls to onError(-1).
                                if (ANTI_SPAM_ERR_DESC.equals(((MobileApiException) e).getErrorDesc())) {
                                    callback.onError(EMAIL_LIMIT_EXCEEDED_ERROR);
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

                    // Called after every error branch, matching onCompleted, so the caller gets
                    // onFinished at the end of either path.
                    callback.onFinished();
                }

                // Items are ignored because a Void stream carries no data; success is reported in
                // onCompleted.
                @Override
                public void onNext(Void aVoid) {
                    // do nothing;
                }
            };
        }
    }

    /**
     * onWrongEmailError is used for code 1102; onError receives EMAIL_LIMIT_EXCEEDED_ERROR, -1 or
     * -2.
     */
    public interface Callback extends ConnectionErrorCallback {

        void onFinished();

        void onCompleted();

        @Override
        public void onError(@Reason int reason);

        void onWrongEmailError(@NonNull String errorMessage);

        public @interface Reason {
        }
    }
}
