/*
 * Sends a phone number together with the SMS code the user entered and reports whether the server
 * accepted it. args wraps an Args pair in a new inner UseCase, which calls
 * DeliveryMobileApi.confirmPhone on the background scheduler and observes on the main-thread
 * scheduler. The observer turns completion into Callback.onCompleted and an error into
 * Callback.onError with a reason from extractReason, then calls onFinished either way.
 */
package ru.welreza.android.domain.usecase.delivery;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.base.error.ConnectionErrors;

import rx.Observable;
import rx.Observer;

/**
 * Подтверждает код смс с номером телефона
 */
public class DeliveryConfirmPhone
        implements AsyncExecutableWithArgs<DeliveryConfirmPhone.Args, DeliveryConfirmPhone.Callback>,
        ConnectionErrors {
    /**
     * The only server error code translated to a public reason; the error description is not
     * examined for this use case.
     */
    private static final int WRONG_CODE_ERROR_CODE = 1001;

    public static final int WRONG_CODE_ERROR = 0;

    @Inject
    public DeliveryConfirmPhone(@NonNull DeliveryMobileApi deliveryMobileApi,
                                @NonNull StringHelper stringHelper,
                                @NonNull MobileApiUseCaseDeps mobileApiUseCaseDeps) {
        mDeliveryMobileApi = deliveryMobileApi;
        mStringHelper = stringHelper;
        mMobileApiUseCaseDeps = mobileApiUseCaseDeps;
    }

    @NonNull
    private final DeliveryMobileApi mDeliveryMobileApi;

    @NonNull
    private final StringHelper mStringHelper;

    @NonNull
    private final MobileApiUseCaseDeps mMobileApiUseCaseDeps;

    @Override
    @NonNull
    public AsyncExecutable<Callback> args(@NonNull Args args) {
        return new UseCase(args);
    }

    @IntDef({WRONG_CODE_ERROR})
    public @interface Reason {
    }

    /**
     * Exactly one of onCompleted or onError is called per execution, followed by onFinished, all
     * on the main-thread scheduler.
     */
    public interface Callback {

        void onCompleted();

        void onError(@Reason int reason);

        void onFinished();
    }

    private class UseCase extends MobileApiUseCase<Void, Callback> {

        @NonNull
        private final Args mArgs;

        public UseCase(@NonNull Args args) {
            super(mMobileApiUseCaseDeps);
            mArgs = args;
        }

        @Override
        @NonNull
        protected Observable<Void> getObservable() {
            // confirmPhone takes the code first and the phone second, the reverse of the
            // Args.create order. Only the phone goes through getOnlyDigits; the code is sent
            // unchanged. doOnError precedes onErrorResumeNext so the version handler sees the
            // original exception.
            return mDeliveryMobileApi.confirmPhone(mArgs.mCode, mStringHelper.getOnlyDigits(mArgs.mPhone))
                    .doOnError(handleApiVersionError())
                    .onErrorResumeNext(logAndResumeError())
                    .subscribeOn(getBackgroundScheduler())
                    .observeOn(getMainThreadScheduler());
        }

        @Override
        @NonNull
        protected Observer<Void> getObserver(@NonNull final Callback callback) {
            return new Observer<Void>() {

                @Override
                public void onCompleted() {
                    callback.onCompleted();
                    callback.onFinished();
                }

                @Override
                public void onError(Throwable e) {
                    callback.onError(extractReason(e));
                    callback.onFinished();
                }

                @Override
                public void onNext(Void aVoid) {
                    // empty
                }
            };
        }

        /**
         * For a MobileApiException, code 1001 maps to WRONG_CODE_ERROR (0) and every other code to
         * -1. A ConnectionException gives -2, and any other throwable gives -1.
         */
        private int extractReason(@NonNull Throwable e) {
            int errorReason;
            if (e instanceof MobileApiException) {
                final int errorCode = ((MobileApiException) e).getErrorCode();
                switch (errorCode) {
                    case WRONG_CODE_ERROR_CODE:
                        errorReason = WRONG_CODE_ERROR;
                        break;
                    default:
                        errorReason = -1;
                }
            } else if (e instanceof ConnectionException) {
                errorReason = -2;
            } else {
                errorReason = -1;
            }
            return errorReason;
        }
    }

    /**
     * Immutable input pair; the private constructor means instances come only from create, which
     * takes the phone before the code.
     */
    public static final class Args {

        public static Args create(@NonNull String phone, @NonNull String code) {
            return new Args(phone, code);
        }

        private Args(@NonNull String phone,
                     @NonNull String code) {
            mPhone = phone;
            mCode = code;
        }

        @NonNull
        private final String mPhone;

        @NonNull
        private final String mCode;
    }
}
