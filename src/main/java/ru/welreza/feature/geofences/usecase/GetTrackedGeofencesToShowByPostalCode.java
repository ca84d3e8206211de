/*
 * Emits the stored geofences whose post office has the requested postal code and that
 * GeofenceHelper reports as tracked. createObservable flattens each stored list into single
 * geofences and collects matches into one ArrayList; collect emits only once the repository
 * observable completes, and an empty result is filtered out, so onResult sees only non-empty
 * lists.
 */
package ru.welreza.feature.geofences.usecase;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.feature.geofences.model.TrackedGeofence;
import ru.welreza.feature.geofences.repository.GeofenceRepository;

public class GetTrackedGeofencesToShowByPostalCode extends BaseRxUseCase<ArrayList<TrackedGeofence>, GetTrackedGeofencesToShowByPostalCode.Callback> {
    private final GeofenceRepository geofenceRepository;
    private final GeofenceHelper geofenceHelper;
    /**
     * Must be set through setPostalCode before subscribing: addIfMatchesPostalCode calls equals on
     * it, so a null value throws at the first geofence.
     */
    private String postalCode;

    public interface Callback {
        void onResult(List<TrackedGeofence> list);
    }

    public GetTrackedGeofencesToShowByPostalCode(GeofenceRepository repository, GeofenceHelper helper, BaseRxUseCaseDeps deps) {
        super(deps);
        this.geofenceRepository = repository;
        this.geofenceHelper = helper;
    }

    private void addIfMatchesPostalCode(List<TrackedGeofence> list, TrackedGeofence geofence) {
        // The postal code is compared first, so isTracked is consulted only for geofences at the
        // requested office; each geofence must carry a post office for getPostOffice() to be
        // dereferenced.
        if (postalCode.equals(geofence.getPostOffice().getPostalCode()) && this.geofenceHelper.isTracked(geofence)) {
            list.add(geofence);
        }
    }

    @Override
    public Observable<ArrayList<TrackedGeofence>> createObservable() {
        return this.geofenceRepository.getGeofences().flatMap(list -> Observable.fromIterable(list))
                .<ArrayList<TrackedGeofence>>collect(ArrayList::new, (list, geofence) -> addIfMatchesPostalCode(list, geofence))
                .toObservable().filter(list -> !list.isEmpty())
                .onErrorResumeNext(errorToEmpty()).subscribeOn(getSubscribeScheduler()).observeOn(getObserveScheduler());
    }

    /**
     * Completion and errors are not reported to the callback; a caller that gets no list cannot
     * tell an empty result from a failure.
     */
    @Override
    protected Action onCompleteAction(Callback callback) {
        return new Action() {
            @Override
            public void run() {
            }
        };
    }

    @Override
    protected Consumer<? super Throwable> onErrorConsumer(Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
            }
        };
    }

    @Override
    protected Consumer<? super ArrayList<TrackedGeofence>> onNextConsumer(final Callback callback) {
        return new Consumer<ArrayList<TrackedGeofence>>() {
            @Override
            public void accept(ArrayList<TrackedGeofence> arrayList) {
                callback.onResult(arrayList);
            }
        };
    }

    public BaseRxUseCase setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }
}
