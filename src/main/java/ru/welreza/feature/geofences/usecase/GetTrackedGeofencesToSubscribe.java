/*
 * Produces the full list of stored geofences to subscribe to, or an error when geofence
 * notifications are off. The pipeline is assembled once in the constructor and createObservable
 * returns that same observable every time; it checks the sound-enabled preference, switches to the
 * repository's geofences, flattens every emitted list and gathers all items into one list emitted
 * when the repository completes. Errors, including GeofencesDisabledException, pass through
 * errorToObservable and end in the callback's onError.
 */
package ru.welreza.feature.geofences.usecase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.feature.geofences.model.TrackedGeofence;
import ru.welreza.feature.geofences.repository.GeofenceRepository;

public class GetTrackedGeofencesToSubscribe extends BaseRxUseCase<List<TrackedGeofence>, GetTrackedGeofencesToSubscribe.Callback> {
    /**
     * The preference is read when Observable.just is called in the constructor, not on each
     * subscription, so toggling notifications later does not change what this instance emits.
     */
    private final Observable<List<TrackedGeofence>> geofencesObservable;

    public interface Callback {
        void onError();

        void onResult(List<TrackedGeofence> list);
    }

    /**
     * Thrown inside switchMap to turn the disabled state into an error signal instead of an empty
     * stream.
     */
    public static final class GeofencesDisabledException extends RuntimeException {
        public GeofencesDisabledException() {
            super("Geofences notifications are disabled ");
        }
    }

    public GetTrackedGeofencesToSubscribe(final GeofenceRepository geofenceRepository, final NotificationPreferences preferences, BaseRxUseCaseDeps deps) {
        super(deps);
        this.geofencesObservable = Observable.just(Boolean.valueOf(preferences.isSoundEnabled())).switchMap(new Function<Boolean, ObservableSource<List<TrackedGeofence>>>() {
            @Override
            public ObservableSource<List<TrackedGeofence>> apply(Boolean bool) {
                if (bool) {
                    return geofenceRepository.getGeofences();
                }
                throw new GeofencesDisabledException();
            }
        }).flatMap(new Function<List<TrackedGeofence>, ObservableSource<TrackedGeofence>>() {
            @Override
            public ObservableSource<TrackedGeofence> apply(List<TrackedGeofence> list) {
                return Observable.fromIterable(list);
            }
        }).collect(new Callable<List<TrackedGeofence>>() {
            @Override
            public List<TrackedGeofence> call() {
                return new ArrayList<>();
            }
        }, new BiConsumer<List<TrackedGeofence>, TrackedGeofence>() {
            @Override
            public void accept(List<TrackedGeofence> list, TrackedGeofence trackedGeofence) {
                list.add(trackedGeofence);
            }
        }).toObservable().onErrorResumeNext(errorToObservable());
    }

    @Override
    public Observable<List<TrackedGeofence>> createObservable() {
        return this.geofencesObservable;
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
    protected Consumer<? super Throwable> onErrorConsumer(final Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                callback.onError();
            }
        };
    }

    @Override
    protected Consumer<? super List<TrackedGeofence>> onNextConsumer(final Callback callback) {
        return new Consumer<List<TrackedGeofence>>() {
            @Override
            public void accept(List<TrackedGeofence> list) {
                callback.onResult(list);
            }
        };
    }
}
