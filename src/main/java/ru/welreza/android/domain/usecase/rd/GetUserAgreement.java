/*
 * Produces agreement strings for the id given to setAgreementId. The first comes from
 * DeliveryCache.getDelivery, and once that source completes, the next comes from
 * DeliveryMobileApi.getDeliveryStatus, because concat subscribes to the second source only after
 * the first ends. Each emitted string goes to Callback.onAgreementLoaded, so one run can call it
 * more than once. The id has to be set before createObservable runs, because both sources are
 * built from the field at that moment. Server errors also pass through the base class's
 * no-argument getErrorConsumer, while the completion action and callback error consumer here have
 * empty bodies.
 */
package ru.welreza.android.domain.usecase.rd;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.provider.cache.DeliveryCache;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public class GetUserAgreement extends MobileApiUseCase<String, GetUserAgreement.Callback> {

    private final DeliveryMobileApi api;
    private final DeliveryCache cache;
    /**
     * Stays null until setAgreementId is called; createObservable reads it for both the cache and
     * the server call.
     */
    private String agreementId;

    public GetUserAgreement(DeliveryMobileApi api, DeliveryCache cache, MobileApiUseCaseDeps deps) {
        super(deps);
        this.api = api;
        this.cache = cache;
    }

    @Override
    public Observable<String> createObservable() {
        // Cached value is emitted first, then the one from the server
        return Observable.concat(
                cache.getDelivery(agreementId),
                api.getDeliveryStatus(agreementId).doOnError(getErrorConsumer())
        ).subscribeOn(getSubscribeScheduler()).observeOn(getObserveScheduler());
    }

    /**
     * Returns this, so the id can be set and the stream built in one chain.
     */
    public GetUserAgreement setAgreementId(String agreementId) {
        this.agreementId = agreementId;
        return this;
    }

    @Override
    protected Action getCompleteAction(GetUserAgreement.Callback callback) {
        return new Action() {
            @Override
            public void run() {

            }
        };
    }

    @Override
    protected Consumer<Throwable> getErrorConsumer(GetUserAgreement.Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

            }
        };
    }

    @Override
    protected Consumer<String> getNextConsumer(GetUserAgreement.Callback callback) {
        return new Consumer<String>() {
            @Override
            public void accept(String agreementId) {
                callback.onAgreementLoaded(agreementId);
            }
        };
    }

    public interface Callback {
        void onAgreementLoaded(String agreementId);
    }
}
