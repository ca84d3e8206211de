/*
 * Loads one tracked item's detail for the number and marketplace flag in args, pairs it with a
 * device location through calcDistanceFunc, and reports to a TrackedItemCallback. createObservable
 * feeds each detail from trackedItemsRepository.setItemArchived into observeLocationAndDetail.
 * That method zips the detail first with the cached location, then with the live location if
 * observeEmptyLocation reports true. When the cached pair completes, refreshAction reloads the
 * tracked items and registers their geofences. setArgs must be called before createObservable.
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

public final class GetTrackedItem
        extends MobileApiUseCase<TrackedItemDetail, TrackedItemCallback> {

    /**
     * No-op callback for callers that want the load's side effects but not its results; each
     * method ignores its input.
     */
    public static final TrackedItemCallback EMPTY_CALLBACK = new TrackedItemCallback() {
        @Override
        public void onFinished() {
        }

        @Override
        public void onLoaded(TrackedItemDetail item) {
        }

        @Override
        public void onSessionExpired() {
        }
    };

    private final TrackedItemsRepository trackedItemsRepository;
    private final TrackedItemRepository trackedItemRepository;
    private final GeofencesUtils geofencesUtils;

    /**
     * Read when createObservable is called, so setting it later affects only the next call; a null
     * value there throws NullPointerException.
     */
    private TrackedItemArgs args;
    private final DistanceLocation distanceLocation;
    private final CalcDistanceFunc calcDistanceFunc;


    /**
     * Each run starts an independent subscription on the subscribe scheduler and drops its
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

    public GetTrackedItem(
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
        // zip ends with its shorter source, and Observable.just(detail) has one item, so at most
        // one combined value comes out even from a live location stream.
        return Observable.zip(locationObservable, Observable.just(detail), calcDistanceFunc.toBiFunction());
    }

    // Emits the detail with the cached location first, then optionally with live location updates
    private ObservableSource observeLocationAndDetail(TrackedItemDetail detail) {
        // Blocks the thread that delivers the detail until the cache emits; an empty cache yields
        // LocationModel(0, 0).
        LocationModel lastLocation = distanceLocation.getCachedLocation().blockingFirst(new LocationModel(0, 0));
        // Defaults to true when nothing is emitted, which picks the live-location branch.
        Boolean locationEmpty = distanceLocation.observeEmptyLocation().blockingFirst(true);
        // concat subscribes to the second source only after the first completes, so the cached
        // pair and refreshAction come before any live result.
        return Observable.concat(zipWithDetail(Observable.just(lastLocation), detail).doOnComplete(refreshAction),
                locationEmpty ? zipWithDetail(distanceLocation.getLocation(), detail) : Observable.empty());
    }

    @Override
    public Observable createObservable() {
        // concatMap keeps each detail's results together and in order; failures go to the base
        // class's errorToObservable before scheduling is applied.
        return trackedItemsRepository.setItemArchived(args.trackingNumber, args.isMarketplace)
                .concatMap(this::observeLocationAndDetail)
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
                // An expired session calls onSessionExpired first, and onFinished is called after
                // every error.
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
