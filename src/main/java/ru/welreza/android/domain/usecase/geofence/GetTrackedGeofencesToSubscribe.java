/*
 * Delivers the tracked geofences as one list, but only when the geofence feature toggle is on. The
 * constructor builds a single cold chain: the toggle value, then either a
 * GeofencesDisabledException or the repository's geofence stream. That stream's lists are
 * flattened and collected into one list, and errors then go to the base class's
 * errorResumeFunction. buildUseCaseObservable returns this chain, and the consumer factories send
 * the list to Callback.onSuccess and any error to Callback.onError.
 */
package ru.welreza.android.domain.usecase.geofence;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import cl.FeatureToggles;
import ll.GeofenceRepository;
import pl.SchedulerProvider;
import pl.UseCase;
import rk.Geofence;

public class GetTrackedGeofencesToSubscribe extends UseCase<List<Geofence>, GetTrackedGeofencesToSubscribe.Callback> {

    public interface Callback {
        void onSuccess(List<Geofence> geofences);

        void onError();
    }

    private final Observable<List<Geofence>> trackedGeofences;

    @Inject
    public GetTrackedGeofencesToSubscribe(GeofenceRepository geofenceRepository, FeatureToggles featureToggles, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        // The toggle is read only once, here, and just keeps that Boolean, so every subscription
        // sees the value from construction time.
        trackedGeofences = Observable.just(featureToggles.isGeofencesEnabled())
                .switchMap(new Function<Boolean, Observable<List<Geofence>>>() {
                    @Override
                    public Observable<List<Geofence>> apply(Boolean geofencesFeatureEnabled) throws Exception {
                        // Throwing here makes the chain fail with GeofencesDisabledException
                        // instead of emitting a list.
                        if (!geofencesFeatureEnabled) {
                            throw new GeofencesDisabledException();
                        }
                        // Runs once per subscription, so each subscriber triggers its own
                        // repository call.
                        return geofenceRepository.getTrackedGeofences();
                    }
                })
                .flatMap(new Function<List<Geofence>, ObservableSource<? extends Geofence>>() {
                    @Override
                    public Observable<Geofence> apply(List<Geofence> geofences) throws Exception {
                        return Observable.fromIterable(geofences);
                    }
                })
                .collect(new Callable<List<Geofence>>() {
                    @Override
                    public List<Geofence> call() throws Exception {
                        return new ArrayList<>();
                    }
                }, new BiConsumer<List<Geofence>, Geofence>() {
                    @Override
                    public void accept(List<Geofence> result, Geofence geofence) throws Exception {
                        // collect emits only after the repository stream completes. Several
                        // emitted lists merge into one, no items give an empty list, and a stream
                        // that never completes gives no result.
                        result.add(geofence);
                    }
                })
                .toObservable()
                .onErrorResumeNext(errorResumeFunction());
    }

    @Override
    public Observable<List<Geofence>> buildUseCaseObservable() {
        // The same observable is returned each time, and because it is cold it repeats the whole
        // chain for each subscriber.
        return trackedGeofences;
    }

    @Override
    protected Consumer<List<Geofence>> getNextConsumer(final Callback callback) {
        return new Consumer<List<Geofence>>() {
            @Override
            public void accept(List<Geofence> geofences) throws Exception {
                callback.onSuccess(geofences);
            }
        };
    }

    @Override
    protected Consumer<Throwable> getErrorConsumer(final Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The throwable is dropped, so onError carries no cause.
                callback.onError();
            }
        };
    }

    @Override
    protected Action getCompleteAction(Callback callback) {
        // Nothing is needed on completion because the list was already passed to onSuccess by the
        // next consumer.
        return new Action() {
            @Override
            public void run() throws Exception {
                //do nothing
            }
        };
    }

    public static final class GeofencesDisabledException extends RuntimeException {
        public GeofencesDisabledException() {
            super("Geofences notifications are disabled ");
        }
    }
}
