/*
 * Asks the server to send a phone confirmation code and reports the outcome through a Callback.
 * args binds a phone number to a new inner UseCase. That UseCase sends the phone, as returned by
 * StringHelper.getOnlyDigits, through DeliveryMobileApi on the background scheduler and delivers
 * the result on the main-thread scheduler. Its observer turns completion into Callback.onCompleted
 * and an error into Callback.onError with a reason from extractErrorReason, then calls onFinished
 * in both cases.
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
 * Создает SMS с кодом подтверждения телефона
 */
public class AskConfirmation implements AsyncExecutableWithArgs<String, AskConfirmation.Callback>, ConnectionErrors {
    /**
     * Server error code whose accompanying description chooses between the two public reasons;
     * extractErrorReason gives -1 for any other MobileApiException code.
     */
    private static final int INTERNAL_ERROR_CODE = 1002;
    private static final String PHONE_BAD_DESC = "PHONE_BAD";
    private static final String ANTI_SPAM_ERROR_DESC = "OTP_ATTEMPTS_EXCEEDED";

    /**
     * Values handed to Callback.onError and listed in the Reason annotation, so a new reason needs
     * both a constant here and an entry in that IntDef.
     */
    public static final int ANTI_SPAM_ERROR = 0;
    public static final int PHONE_BAD_ERROR = 1;

    @Inject
    public AskConfirmation(@NonNull DeliveryMobileApi deliveryMobileApi,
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
    public AsyncExecutable<Callback> args(@NonNull String phone) {
        return new UseCase(phone);
    }

    /**
     * For every execution exactly one of onCompleted or onError is called, followed by onFinished,
     * and all three run on the main-thread scheduler chosen in getObservable.
     */
    public interface Callback {

        void onCompleted();

        void onError(@Reason int reason);

        void onFinished();
    }

    @IntDef({ANTI_SPAM_ERROR, PHONE_BAD_ERROR})
    public @interface Reason {

    }

    private class UseCase extends MobileApiUseCase<Void, Callback> {

        @NonNull
        private final String mPhone;

        public UseCase(@NonNull String phone) {
            // The outer class's MobileApiUseCaseDeps is passed to the base class, which supplies
            // the schedulers and error helpers used in getObservable.
            super(mMobileApiUseCaseDeps);
            mPhone = phone;
        }

        @Override
        @NonNull
        protected Observable<Void> getObservable() {
            // doOnError comes before onErrorResumeNext, so handleApiVersionError sees the original
            // exception before logAndResumeError replaces the stream; the observer then receives
            // whatever terminal event that replacement produces.
            return mDeliveryMobileApi.sendPhoneConfirmationCode(mStringHelper.getOnlyDigits(mPhone))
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
                    callback.onError(extractErrorReason(e));
                    callback.onFinished();
                }

                @Override
                public void onNext(Void aVoid) {
                    // empty
                }
            };
        }

        /**
         * Maps a throwable to a reason. For a MobileApiException with code 1002, the description
         * is compared exactly and case-sensitively: OTP_ATTEMPTS_EXCEEDED gives ANTI_SPAM_ERROR
         * (0), PHONE_BAD gives PHONE_BAD_ERROR (1), and any other or null description gives -1.
         * Any other code gives -1, a ConnectionException gives -2, and every other throwable gives
         * -1.
         */
        private int extractErrorReason(Throwable e) {
            int errorReason;
            if (e instanceof MobileApiException) {
                MobileApiException mobileApiException = (MobileApiException) e;
                final int errorCode = mobileApiException.getErrorCode();
                final String errorDesc = mobileApiException.getErrorDesc();
                switch (errorCode) {
                    case INTERNAL_ERROR_CODE:
                        if (ANTI_SPAM_ERROR_DESC.equals(errorDesc)) {
                            errorReason = ANTI_SPAM_ERROR;
                        } else if (PHONE_BAD_DESC.equals(errorDesc)) {
                            errorReason = PHONE_BAD_ERROR;
                        } else {
                            errorReason = -1;
                        }
                        break;
                    default:
                        errorReason = -1;
                        break;
                }
            } else if (e instanceof ConnectionException) {
                errorReason = -2;
            } else {
                errorReason = -1;
            }
            return errorReason;
        }
    }
}
