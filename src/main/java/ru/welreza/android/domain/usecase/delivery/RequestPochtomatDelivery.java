/*
 * Use case that sends a delivery request for a tracking number and address line through
 * DeliveryMobileApi and reports the result to a DeliveryStateCallback. The caller stores the
 * parameters with setArgs, then the base class subscribes to the stream from createObservable,
 * which runs on the base subscribe scheduler and delivers on the observe scheduler. Each event
 * handler the base class asks for wraps a new RequestDeliveryObserver around the callback, so all
 * outcome mapping lives in that observer.
 */
package ru.welreza.android.domain.usecase.delivery;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.entities.ti.TrackedItemDetail;

public class RequestPochtomatDelivery extends MobileApiUseCase<TrackedItemDetail, DeliveryStateCallback> {
    private final DeliveryMobileApi api;
    private final StringHelper helper;
    /**
     * Set by setArgs and read by createObservable, so it must be non-null by then; the Args
     * accessors read its fields directly.
     */
    private Args args;

    RequestPochtomatDelivery(DeliveryMobileApi api, StringHelper helper, MobileApiUseCaseDeps deps) {
        super(deps);
        this.api = api;
        this.helper = helper;
    }

    @Override
    public Observable<TrackedItemDetail> createObservable() {
        // The address line is capitalised by the helper before sending. Errors first reach the
        // base error consumer, then the stream is replaced by the one errorToObservable returns.
        return api.requestDelivery(Args.getTrackingNumber(args), helper.capitalize(Args.getAddressLine(args)))
                .doOnError(getErrorConsumer())
                .onErrorResumeNext(errorToObservable())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Returns this so the call can be chained into the base class's execution methods.
     */
    public MobileApiUseCase setArgs(Args args) {
        this.args = args;
        return this;
    }

    @Override
    protected Action getCompleteAction(final DeliveryStateCallback callback) {
        // The observer keeps no state besides the callback, so a fresh one per event acts the same
        // as a shared one; the same holds for the error and next consumers below.
        return new Action() {
            @Override
            public void run() {
                new RequestDeliveryObserver(callback).onComplete();
            }
        };
    }


    @Override
    protected Consumer getErrorConsumer(final DeliveryStateCallback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                new RequestDeliveryObserver(callback).onError(e);
            }
        };
    }

    @Override
    protected Consumer getNextConsumer(final DeliveryStateCallback callback) {
        return new Consumer<TrackedItemDetail>() {
            @Override
            public void accept(TrackedItemDetail item) {
                new RequestDeliveryObserver(callback).onNext(item);
            }
        };
    }

    /**
     * Immutable pair of request parameters, built only through of.
     */
    public static final class Args {
        private final String trackingNumber;
        private final String addressLine;

        private Args(String trackingNumber, String addressLine) {
            this.trackingNumber = trackingNumber;
            this.addressLine = addressLine;
        }

        public static Args of(String trackingNumber, String addressLine) {
            return new Args(trackingNumber, addressLine);
        }

        /**
         * Package-private static accessors keep the fields unreadable outside this package.
         */
        static String getTrackingNumber(Args args) {
            return args.trackingNumber;
        }

        static String getAddressLine(Args args) {
            return args.addressLine;
        }
    }
}
