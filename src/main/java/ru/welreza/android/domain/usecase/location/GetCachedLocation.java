/*
 * Reads the first cached location through CachedLocationObservable and hands it to a callback,
 * turning the unknown-location sentinel into null. Errors first pass to the base class's
 * errorToObservable, and any error still left becomes the sentinel, so the no-op error consumer is
 * not what reports failures. Unlike the other use cases here, this stream sets no schedulers of
 * its own.
 */
package ru.welreza.android.domain.usecase.location;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.android.domain.usecase.observables.CachedLocationObservable;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

/**
 * Получение геоположения из кеша
 */
@Deprecated
public class GetCachedLocation extends BaseRxUseCase<LocationModel, GetCachedLocation.Callback> {

    private final CachedLocationObservable observable;

    public GetCachedLocation(BaseRxUseCaseDeps deps, CachedLocationObservable observable) {
        super(deps);
        this.observable = observable;
    }

    @Override
    public Observable createObservable() {
        return observable.observe()
                .onErrorResumeNext(errorToObservable())
                .onErrorReturn(new Function<Throwable, LocationModel>() {
                    @Override
                    public LocationModel apply(Throwable throwable) {
                        return CachedLocationObservable.unknownLocation;
                    }
                });
    }

    @Override
    protected Consumer onNextConsumer(final Callback callback) {
        return new Consumer<LocationModel>() {
            @Override
            public void accept(LocationModel location) {
                // Identity comparison with the shared sentinel instance; a different LocationModel
                // with the same coordinates is passed on unchanged.
                callback.onLocation(location == CachedLocationObservable.unknownLocation
                        ? null
                        : location);
            }
        };
    }

    @Override
    protected Action onCompleteAction(final Callback callback) {
        return new Action() {
            @Override
            public void run() {
            }
        };
    }

    @Override
    protected Consumer onErrorConsumer(final Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        };
    }

    public interface Callback {

        void onLocation(LocationModel model);

    }

}
