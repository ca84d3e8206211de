/*
 * Marks every tracked geofence with a given postal code with a new show-again type, refreshes its
 * last-showing timestamp and writes the changed geofences back to the geofence cache. args binds
 * an Args pair of postal code and ShowAgainType to a UseCase. Its observable reads the cache,
 * filters by postal code, updates each match, gathers the matches into one list and passes that
 * list to updateGeofences. Runs happen on the background scheduler and the results are discarded,
 * so callers get no notification of success or failure.
 */
package ru.welreza.android.domain.usecase.geofence;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.model.geofence.ShowAgainType;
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
import rx.observers.Observers;

public class UpdateGeofences implements AsyncExecutableWithArgs<UpdateGeofences.Args, UpdateGeofences.Callback> {
    @NonNull
    private final GeofenceCache mGeofenceCache;
    @NonNull
    private final GeofenceHelper mGeofenceHelper;
    @NonNull
    private final BaseRxUseCaseDeps mBaseRxUseCaseDeps;

    @Inject
    public UpdateGeofences(@NonNull GeofenceCache geofenceCache,
                           @NonNull GeofenceHelper geofenceHelper,
                           @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {
        mGeofenceCache = geofenceCache;
        mGeofenceHelper = geofenceHelper;
        mBaseRxUseCaseDeps = baseRxUseCaseDeps;
    }

    @NonNull
    @Override
    public AsyncExecutable<Callback> args(@NonNull Args args) {
        return new UseCase(args);
    }

    /**
     * Declares no methods, so nothing is reported back; EMPTY_CALLBACK is a ready-made instance
     * for callers that must supply one when running the use case.
     */
    public interface Callback {}

    public static final Callback EMPTY_CALLBACK = new Callback() {};

    /**
     * Immutable pair of postal code and show-again type, built only through create.
     */
    public static final class Args {

        @NonNull
        private final String mPostalCode;
        @NonNull
        private final ShowAgainType mShowAgainType;

        public static Args create(@NonNull String postalCode, @NonNull ShowAgainType showAgainType) {
            return new Args(postalCode, showAgainType);
        }

        private Args(@NonNull String postalCode, @NonNull ShowAgainType showAgainType) {
            mPostalCode = postalCode;
            mShowAgainType = showAgainType;
        }

    }

    private class UseCase extends BaseRxUseCase<List<TrackedGeofence>, Callback> {

        @NonNull
        private final Args mArgs;

        public UseCase(@NonNull Args args) {
            super(mBaseRxUseCaseDeps);
            mArgs = args;
        }

        @NonNull
        @Override
        protected Observable<List<TrackedGeofence>> getObservable() {
            // Lists from getGeofences are flattened so each geofence is handled on its own, then
            // regathered by collect, which emits once after getGeofences completes.
            return mGeofenceCache.getGeofences()
                                 .flatMap(new Func1<List<TrackedGeofence>, Observable<TrackedGeofence>>() {
                                     @Override
                                     public Observable<TrackedGeofence> call(List<TrackedGeofence> geofences) {
                                         return Observable.from(geofences);
                                     }
                                 })
                                 .filter(new Func1<TrackedGeofence, Boolean>() {
                                     @Override
                                     public Boolean call(TrackedGeofence geofence) {
                                         // A geofence with a null postal code never matches,
                                         // because equals is called on the argument's code, which
                                         // must be non-null.
                                         return mArgs.mPostalCode.equals(geofence.getPostalCode());
                                     }
                                 })
                                 .map(new Func1<TrackedGeofence, TrackedGeofence>() {
                                     @Override
                                     public TrackedGeofence call(TrackedGeofence trackedGeofence) {
                                         // Changes the geofence object in place, so the instance
                                         // the cache handed out is modified even before
                                         // updateGeofences saves the list.
                                         trackedGeofence.setShowAgainType(mArgs.mShowAgainType);
                                         mGeofenceHelper.updateLastShowingTimestamp(trackedGeofence);
                                         return trackedGeofence;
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
                                         // Only matching geofences end up in this list; when none
                                         // match, an empty list still reaches updateGeofences.
                                         geofences.add(geofence);
                                     }
                                 })
                                 .flatMap(new Func1<List<TrackedGeofence>, Observable<List<TrackedGeofence>>>() {
                                     @Override
                                     public Observable<List<TrackedGeofence>> call(List<TrackedGeofence> geofences) {
                                         // Saving happens after collection, so all matches are
                                         // written in one call rather than one call per geofence.
                                         return mGeofenceCache.updateGeofences(geofences);
                                     }
                                 })
                                 .onErrorResumeNext(logErrorAndResumeEmpty())
                                 .subscribeOn(getBackgroundScheduler())
                                 .observeOn(getMainThreadScheduler());
        }

        /**
         * The callback is ignored and an empty observer is returned, so whatever updateGeofences
         * emits is dropped.
         */
        @NonNull
        @Override
        protected Observer<List<TrackedGeofence>> getObserver(@NonNull Callback callback) {
            return Observers.empty();
        }
    }
}
