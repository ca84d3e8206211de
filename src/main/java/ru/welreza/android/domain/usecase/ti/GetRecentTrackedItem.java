/*
 * Loads one tracked item's detail for the number and marketplace flag in args, pairs it with a
 * device location through calcDistanceFunc, and reports to a TrackedItemCallback. createObservable
 * passes each detail from trackedItemsRepository.setItemNotificationsEnabled to
 * observeLocationAndDetail. That method zips the detail with the cached location first, then with
 * the live location when observeEmptyLocation reports true. When the cached pair completes,
 * refreshAction reloads the tracked items and registers their geofences. setArgs must be called
 * before createObservable.
 */
package ru.welreza.android.domain.usecase.ti;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.repository.TrackedItemRepositoryKt;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.android.domain.usecase.observables.DistanceLocation;
import ru.welreza.android.domain.usecase.observables.funcs.CalcDistanceFunc;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.mobileapp.network.api.MobileApiException;

@Deprecated
public class GetRecentTrackedItem extends MobileApiUseCase<TrackedItemDetail, TrackedItemCallback> {

    private final TrackedItemsRepository trackedItemsRepository;
    private final TrackedItemRepository trackedItemRepository;
    private final GeofencesUtils geofencesUtils;

    /**
     * Set by setArgs and read when createObservable is called, not at subscription; if it is still
     * null there, a NullPointerException is thrown.
     */
    private TrackedItemArgs args;
    private final DistanceLocation distanceLocation;
    private final CalcDistanceFunc calcDistanceFunc;


    /**
     * Each run starts its own subscription on the subscribe scheduler and drops the returned
     * Disposable, so disposing the caller's stream does not cancel the geofence registration.
     */
    private Action refreshAction = new Action() {
        @Override
        public void run() {
            TrackedItemRepositoryKt.getTrackedItemsObservable(trackedItemRepository)
                    .doOnNext(geofencesUtils::registerGeofences)
                    .subscribeOn(getSubscribeScheduler())
                    .subscribe();
        }
    };

    public GetRecentTrackedItem(
                    TrackedItemsRepository trackedItemsRepository,
                    TrackedItemRepository trackedItemRepository,
                    GeofencesUtils geofencesUtils,
                    MobileApiUseCaseDeps deps,
                    DistanceLocation distanceLocation,
                    CalcDistanceFunc calcDistanceFunc) {
        super(deps);
        this.trackedItemsRepository = trackedItemsRepository;
        this.trackedItemRepository = trackedItemRepository;
        this.geofencesUtils = geofencesUtils;
        this.distanceLocation = distanceLocation;
        this.calcDistanceFunc = calcDistanceFunc;
    }

    private Observable zipWithDetail(Observable<LocationModel> locationObservable, TrackedItemDetail detail) {
        // zip stops when its shorter source completes, and Observable.just(detail) has one item,
        // so this emits at most one combined value even if locationObservable keeps emitting.
        return Observable.zip(locationObservable, Observable.just(detail), calcDistanceFunc.toBiFunction());
    }

    // Emits the detail with the cached location first, then optionally with live location updates
    private ObservableSource observeLocationAndDetail(TrackedItemDetail detail) {
        // blockingFirst holds the thread that delivers the detail until the cache emits; if the
        // cache completes empty, LocationModel(0, 0) is used.
        LocationModel lastLocation = distanceLocation.getCachedLocation().blockingFirst(new LocationModel(0, 0));
        // Defaults to true when nothing is emitted, which selects the live-location branch below.
        Boolean locationEmpty = distanceLocation.observeEmptyLocation().blockingFirst(true);
        // concat subscribes to the second source only after the first completes, so the cached
        // pair and refreshAction come before any live result.
        return Observable.concat(zipWithDetail(Observable.just(lastLocation), detail).doOnComplete(refreshAction),
                locationEmpty ? zipWithDetail(distanceLocation.getLocation(), detail) : Observable.empty());
    }

    @Override
    public Observable createObservable() {
        // concatMap keeps each detail's results together and in order; errors go through the base
        // class's errorToObservable, work runs on the subscribe scheduler and results arrive on
        // the observe scheduler.
        return trackedItemsRepository.setItemNotificationsEnabled(args.trackingNumber, args.isMarketplace)
                .concatMap(detail -> observeLocationAndDetail(detail))
                .onErrorResumeNext(errorToObservable())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    public MobileApiUseCase setArgs(TrackedItemArgs args) {
        this.args = args;
        return this;
    }

    @Override
    protected Action getCompleteAction(TrackedItemCallback callback) {
        return new Action() {
            @Override
            public void run() {
                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer getErrorConsumer(final TrackedItemCallback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // onSessionExpired fires only when MobileApiException reports an expired session,
                // and onFinished follows on every error.
                if (MobileApiException.Companion.isSessionExpired(throwable)) {
                    callback.onSessionExpired();
                }
                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer getNextConsumer(final TrackedItemCallback callback) {
        return new Consumer<TrackedItemDetail>() {
            @Override
            public void accept(TrackedItemDetail itemDetail) {
                callback.onLoaded(itemDetail);
            }
        };
    }

}
