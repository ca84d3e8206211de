/*
 * Finds the tracked geofences for one postal code that the geofence helper says may be shown now,
 * and reports them as one list. args binds the postal code into a UseCase. Its observable flattens
 * every list the geofence cache emits, keeps matching geofences in a single accumulated list, and
 * emits that list only if it is non-empty. Work runs on the background scheduler and the callback
 * is invoked on the main thread; when nothing matches or an error occurs, the callback is never
 * called.
 */
package ru.welreza.android.domain.usecase.geofence;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.model.geofence.TrackedGeofence;
import ru.welreza.android.domain.provider.cache.GeofenceCache;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.BaseRxUseCase;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;

public class GetTrackedGeofencesToShowByPostalCode
        implements AsyncExecutableWithArgs<String,
        GetTrackedGeofencesToShowByPostalCode.Callback> {

    @NonNull
    private final GeofenceCache mGeofenceCache;
    @NonNull
    private final GeofenceHelper mGeofenceHelper;
    @NonNull
    private final BaseRxUseCaseDeps mBaseRxUseCaseDeps;

    @Inject
    public GetTrackedGeofencesToShowByPostalCode(@NonNull GeofenceCache geofenceCache,
                                                 @NonNull GeofenceHelper geofenceHelper,
                                                 @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {
        mGeofenceCache = geofenceCache;
        mGeofenceHelper = geofenceHelper;
        mBaseRxUseCaseDeps = baseRxUseCaseDeps;
    }

    /**
     * Each call creates an independent UseCase. The postal code must be non-null, because the
     * filter calls equals on it.
     */
    @NonNull
    @Override
    public AsyncExecutable<GetTrackedGeofencesToShowByPostalCode.Callback> args(@NonNull String postalCode) {
        return new GetTrackedGeofencesToShowByPostalCode.UseCase(postalCode);
    }

    public interface Callback {

        void onResult(@NonNull List<TrackedGeofence> geofences);

    }

    /**
     * Holds the postal code for one run and reads the cache, helper and deps from the enclosing
     * instance.
     */
    private class UseCase extends BaseRxUseCase<List<TrackedGeofence>, Callback> {

        @NonNull
        private final String mPostalCode;

        public UseCase(@NonNull String postalCode) {
            super(mBaseRxUseCaseDeps);
            mPostalCode = postalCode;
        }

        @NonNull
        @Override
        protected Observable<List<TrackedGeofence>> getObservable() {
            // collect gathers items from every list the cache emits into one list, and emits it
            // only when getGeofences completes, so a cache stream that never completes yields no
            // result. Example: two emitted lists with three and two geofences, of which two match
            // the code and can show now, produce a single two-element list.
            return mGeofenceCache.getGeofences()
                                 .flatMap(new Func1<List<TrackedGeofence>, Observable<TrackedGeofence>>() {
                                     @Override
                                     public Observable<TrackedGeofence> call(List<TrackedGeofence> trackedGeofences) {
                                         return Observable.from(trackedGeofences);
                                     }
                                 })
                                 .collect(new Func0<List<TrackedGeofence>>() {
                                     @Override
                                     public List<TrackedGeofence> call() {
                                         return new ArrayList<>();
                                     }
                                 }, new Action2<List<TrackedGeofence>, TrackedGeofence>() {
                                     @Override
                                     public void call(List<TrackedGeofence> geofences, TrackedGeofence geofence) {
                                         // Both checks must pass, and canShowNow is consulted only
                                         // for matching codes. A geofence whose postal code is
                                         // null never matches, because equals is called on
                                         // mPostalCode.
                                         if (mPostalCode.equals(geofence.getPostalCode())
                                             && mGeofenceHelper.canShowNow(geofence)) {
                                             geofences.add(geofence);
                                         }
                                     }
                                 })
                                 .filter(new Func1<List<TrackedGeofence>, Boolean>() {
                                     @Override
                                     public Boolean call(List<TrackedGeofence> trackedGeofences) {
                                         // Dropping the empty list means the callback never
                                         // receives an empty list; with no match the stream just
                                         // completes.
                                         return !trackedGeofences.isEmpty();
                                     }
                                 })
                                 .onErrorResumeNext(this.logErrorAndResumeEmpty())
                                 .subscribeOn(getBackgroundScheduler())
                                 .observeOn(getMainThreadScheduler());
        }

        /**
         * collect emits at most once, so onResult is called at most once per run; errors and
         * completion are ignored here.
         */
        @NonNull
        @Override
        protected Observer<List<TrackedGeofence>> getObserver(@NonNull final Callback callback) {
            return new Observer<List<TrackedGeofence>>() {

                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable e) {}

                @Override
                public void onNext(List<TrackedGeofence> geofences) {
                    callback.onResult(geofences);
                }
            };
        }

    }

}
