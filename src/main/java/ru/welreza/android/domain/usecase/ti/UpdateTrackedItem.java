/*
 * Runs the repository update for the args given to setArgs and emits each resulting detail after
 * calcDistanceFunc combines it with a location, first the cached one and then possibly the live
 * one from distanceLocation. setArgs must be called before createObservable, because args is read
 * when the chain is built. Only next values reach the callback, through onDetailUpdated.
 */
package ru.welreza.android.domain.usecase.ti;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.helper.ShortcutHelper;
import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.observables.DistanceLocation;
import ru.welreza.android.domain.usecase.observables.funcs.CalcDistanceFunc;
import ru.welreza.android.domain.usecase.share.ShortcutMapper;
import ru.welreza.entities.ti.TrackedItemDetail;

/**
 * Updates a tracked item and emits its detail combined with the distance to the user's location.
 * The detail computed with the cached location is also added to shortcuts.
 */

public final class UpdateTrackedItem
        extends MobileApiUseCase<TrackedItemDetail, UpdateTrackedItem.Callback> {

    /**
     * Null until setArgs is called, and replaced on each later call.
     */
    private UpdateTrackedItemArgs args;
    private final TrackedItemsRepository repository;
    private final ShortcutHelper shortcutHelper;
    private final ShortcutMapper shortcutMapper;
    private final CalcDistanceFunc calcDistanceFunc;
    private final DistanceLocation distanceLocation;

    public UpdateTrackedItem(
            TrackedItemsRepository trackedItemsRepository,
            ShortcutHelper shortcutHelper,
            ShortcutMapper shortcutMapper,
            MobileApiUseCaseDeps mobileApiUseCaseDeps,
            DistanceLocation distanceLocation,
            CalcDistanceFunc calcDistanceFunc) {
        super(mobileApiUseCaseDeps);
        this.repository = trackedItemsRepository;
        this.shortcutHelper = shortcutHelper;
        this.shortcutMapper = shortcutMapper;
        this.distanceLocation = distanceLocation;
        this.calcDistanceFunc = calcDistanceFunc;
    }

    private Observable combineWithDistance(
            Observable locationObservable,
            TrackedItemDetail detail
    ) {
        // Because just(detail) emits once, combineLatest emits one combined value for each
        // location emission.
        return Observable.combineLatest(locationObservable,
                Observable.just(detail),
                calcDistanceFunc.toBiFunction());
    }

    private void saveShortcut(TrackedItemDetail itemDetail) {
        shortcutHelper.addShortcut(shortcutMapper.map(itemDetail));
    }

    private ObservableSource loadDetailWithLocation(TrackedItemDetail detail) {
        // Blocks the thread that emits the detail until the cached source yields a value; if it
        // completes without one, (0.0, 0.0) is used.
        LocationModel cached = distanceLocation.getCachedLocation()
                .blockingFirst(new LocationModel(0.0, 0.0));
        // Defaults to true when the source completes without emitting.
        boolean emptyLocation = distanceLocation.observeEmptyLocation()
                .blockingFirst(true);

        // Only results computed with the cached location are saved as shortcuts, once per emitted
        // value.
        Observable<TrackedItemDetail> cachedDistance = combineWithDistance(Observable.just(cached), detail)
                .doOnNext(itemDetail -> saveShortcut((TrackedItemDetail) itemDetail));

        Observable<TrackedItemDetail> realDistance = emptyLocation
                ? combineWithDistance(distanceLocation.getLocation(), detail)
                : Observable.empty();

        // concat subscribes to the live-location stream only after the cached one completes, so
        // cached results are always emitted first.
        return Observable.concat(cachedDistance, realDistance);
    }

    @Override
    public Observable createObservable() {
        // concatMap handles each updated detail in order, waiting for its location streams to
        // complete before taking the next one.
        return repository.updateItem(args)
                .concatMap(detail -> loadDetailWithLocation(detail))
                .doOnError(getErrorConsumer())
                .onErrorResumeNext(errorToEmpty())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    @Override
    protected Consumer getNextConsumer(Callback callback) {
        return trackedItemDetail -> callback.onDetailUpdated((TrackedItemDetail) trackedItemDetail);
    }

    @Override
    protected Consumer getErrorConsumer(Callback callback) {
        // Errors are not forwarded to the callback.
        return throwable -> {
        };
    }

    @Override
    protected Action getCompleteAction(Callback callback) {
        // Completion is not forwarded to the callback either.
        return () -> {
        };
    }

    /**
     * Returns this so the call can be chained before execution.
     */
    public MobileApiUseCase setArgs(UpdateTrackedItemArgs args) {
        this.args = args;
        return this;
    }

    public interface Callback {

        void onDetailUpdated(TrackedItemDetail detail);
    }
}
