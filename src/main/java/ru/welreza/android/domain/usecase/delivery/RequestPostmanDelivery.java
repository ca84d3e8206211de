/*
 * Places an order for delivery by a postman for the item with a given barcode, tied to a phone
 * number. args wraps the barcode and phone in a new inner UseCase, which calls
 * DeliveryMobileApi.deliveryRequestPostman on the background scheduler and observes on the
 * main-thread scheduler. The resulting TrackedItemDetail stream is handed to a
 * RequestDeliveryObserver, which reports to the shared RequestDeliveryCallback.
 */
package ru.welreza.android.domain.usecase.delivery;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.model.ti.TrackedItemDetail;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

import rx.Observable;
import rx.Observer;

/**
 * Оформление заказа на доставку почтальоном
 */
public class RequestPostmanDelivery
        implements AsyncExecutableWithArgs<RequestPostmanDelivery.Args, RequestDeliveryCallback> {

    @Inject
    public RequestPostmanDelivery(@NonNull DeliveryMobileApi deliveryMobileApi,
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
    public AsyncExecutable<RequestDeliveryCallback> args(@NonNull Args args) {
        // A new UseCase is built per call, so each order request carries its own barcode and
        // phone.
        return new UseCase(args);
    }

    private class UseCase extends MobileApiUseCase<TrackedItemDetail, RequestDeliveryCallback> {

        @NonNull
        private final Args mArgs;

        public UseCase(@NonNull Args args) {
            super(mMobileApiUseCaseDeps);
            mArgs = args;
        }

        @Override
        @NonNull
        protected Observable<TrackedItemDetail> getObservable() {
            // The barcode is sent as given, while the phone goes through getOnlyDigits first.
            // doOnError runs before onErrorResumeNext so handleApiVersionError sees the original
            // exception.
            return mDeliveryMobileApi.deliveryRequestPostman(mArgs.mBarcode, mStringHelper.getOnlyDigits(mArgs.mPhone))
                    .doOnError(handleApiVersionError())
                    .onErrorResumeNext(logAndResumeError())
                    .subscribeOn(getBackgroundScheduler())
                    .observeOn(getMainThreadScheduler());
        }

        @Override
        @NonNull
        protected Observer<TrackedItemDetail> getObserver(@NonNull final RequestDeliveryCallback callback) {
            // The observer is created per execution around the caller's callback, so the
            // translation of results and errors into callback calls lives in
            // RequestDeliveryObserver, not here.
            return new RequestDeliveryObserver(callback);
        }
    }

    public static final class Args {

        /**
         * The argument order, barcode then phone, matches the order deliveryRequestPostman
         * receives them; the constructor is private, so create is the only way to build Args.
         */
        public static Args create(@NonNull String barcode, @NonNull String phone) {
            return new Args(barcode, phone);
        }

        private Args(@NonNull String barcode, @NonNull String phone) {
            mBarcode = barcode;
            mPhone = phone;
        }

        @NonNull
        private final String mBarcode;

        @NonNull
        private final String mPhone;
    }
}
