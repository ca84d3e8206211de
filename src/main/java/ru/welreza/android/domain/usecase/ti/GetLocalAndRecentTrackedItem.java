/*
 * Loads a tracked item by barcode and streams TrackedItemResult values to a TrackedItemCallback.
 * buildObservable first emits a result from the cached item. Then, for each fetched item, it emits
 * one result from the last known location and, if location updates are reported, one from the next
 * update. Each result passes through the distance function and GetTrackedItemObservable. When a
 * fetched-item result completes, refreshAction reloads tracked items for geofence updates.
 */
package ru.welreza.android.domain.usecase.ti;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.model.Image;
import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.android.domain.usecase.observables.BarcodeObservable;
import ru.welreza.android.domain.usecase.observables.DistanceLocation;
import ru.welreza.android.domain.usecase.observables.GetTrackedItemObservable;
import ru.welreza.android.domain.usecase.observables.funcs.CalcDistanceFunc;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.mobileapp.network.api.MobileApiException;

public class GetLocalAndRecentTrackedItem extends MobileApiUseCase<TrackedItemResult, TrackedItemCallback> {

    private final TrackedItemsRepository repository;
    private final GetTrackedItemObservable trackedItemObservable;
    private final GeofencesUtils geofencesUtils;
    private final DistanceLocation distanceLocation;
    private final BarcodeObservable barcodeObservable;
    private final CalcDistanceFunc calcDistanceFunc;
    /**
     * Set via setArgs and dereferenced at once by buildObservable, so it must be set before
     * building.
     */
    private TrackedItemArgs args;

    /**
     * Reloads the tracked item list and feeds each emission to geofence updating, subscribed on
     * its own and detached from the returned stream.
     */
    private Action refreshAction = new Action() {
        @Override
        public void run() {
            repository.getTrackedItems()
                    .doOnNext(geofencesUtils::updateGeofences)
                    .subscribeOn(subscribeScheduler())
                    .subscribe();
        }
    };

    public GetLocalAndRecentTrackedItem(
            TrackedItemsRepository repository,
            GetTrackedItemObservable trackedItemObservable,
            GeofencesUtils geofencesUtils,
            MobileApiUseCaseDeps deps,
            DistanceLocation distanceLocation,
            BarcodeObservable barcodeObservable,
            CalcDistanceFunc calcDistanceFunc) {
        super(deps);
        this.repository = repository;
        this.trackedItemObservable = trackedItemObservable;
        this.geofencesUtils = geofencesUtils;
        this.distanceLocation = distanceLocation;
        this.barcodeObservable = barcodeObservable;
        this.calcDistanceFunc = calcDistanceFunc;
    }

    /**
     * These blocking reads run inside concatMap on the subscribe thread. An empty location stream
     * falls back to (0.0, 0.0), and an empty flag falls back to false.
     */
    private ObservableSource loadLocalAndRecent(Image image, TrackedItemDetail detail) {
        LocationModel location = distanceLocation.getLastLocation().blockingFirst(new LocationModel(0.0, 0.0));
        boolean isNetworkAvailable = distanceLocation.hasLocationUpdates().blockingFirst(false);

        // concat finishes the last-location result, which fires refreshAction, before starting the
        // live-update branch; that branch becomes empty when no updates are reported.
        return Observable.concat(
                zipWithDetail(
                        Observable.just(location),
                        Observable.just(detail),
                        image,
                        true)
                        .doOnComplete(refreshAction),
                isNetworkAvailable ?
                        zipWithDetail(
                                distanceLocation.getLocationUpdates(),
                                Observable.just(detail),
                                image,
                                true) : Observable.empty());
    }

    /**
     * zip pairs emissions by index, so with a one-item detail source at most one result comes out,
     * even from a continuous location stream. The distance function's output is cast to
     * TrackedItemDetail.
     */
    private Observable zipWithDetail(Observable location, Observable detail, Image image, boolean isLocal) {
        return Observable.zip(location, detail, calcDistanceFunc.distanceFunction())
                .flatMap(
                        trackedItemDetail ->
                                buildTrackedItem(image, isLocal, (TrackedItemDetail) trackedItemDetail));
    }

    private ObservableSource buildTrackedItem(Image image, boolean local, TrackedItemDetail trackedItemDetail) {
        return trackedItemObservable.buildResult(trackedItemDetail, args, image, local);
    }

    @Override
    public Observable buildObservable() {
        // Resolved synchronously on the calling thread while the stream is built, falling back to
        // an empty Image if the barcode stream emits nothing.
        Image image = barcodeObservable.getImage(args.barcode).blockingFirst(new Image());
        // The cached result, flagged non-local, comes before all fetched results. Errors go to the
        // base class fallback, and observeOn with delayError delivers queued results before an
        // error.
        return repository
                .fetchTrackedItem(args.barcode, args.mode)
                .concatMap(trackedItemDetail -> loadLocalAndRecent(image, trackedItemDetail))
                .startWith(
                        zipWithDetail(
                                distanceLocation.getLastLocation(),
                                repository.getCachedTrackedItem(args.barcode),
                                image,
                                false))
                .onErrorResumeNext(errorFallback())
                .subscribeOn(subscribeScheduler())
                .observeOn(observeScheduler(), true);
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
                callback.onFinish();
            }
        };
    }

    @Override
    protected Consumer getErrorConsumer(TrackedItemCallback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (MobileApiException.Companion.isApiError(throwable)) {
                    callback.onApiError();
                }
                callback.onFinish();
            }
        };
    }

    @Override
    protected Consumer getNextConsumer(TrackedItemCallback callback) {
        return new Consumer<TrackedItemResult>() {
            @Override
            public void accept(TrackedItemResult trackedItemResult) {
                callback.onResult(trackedItemResult);
            }
        };
    }
}
