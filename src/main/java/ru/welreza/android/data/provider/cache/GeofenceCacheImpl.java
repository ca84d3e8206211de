/*
 * Geofence cache over GeofencesDiskStorage. Domain TrackedGeofence lists are mapped to entities
 * with mTrackedGeofencesMapper before writing, and every storage result is mapped back to domain
 * objects through mMapToTrackedGeofences. Every operation is a cold Observable that touches
 * storage only on subscription. Create and update share addOrUpdate, so both make the same storage
 * call. Delete works by barcode and emits whatever list the storage returns.
 */
package ru.welreza.android.data.provider.cache;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.geofence.TrackedGeofenceEntity;
import ru.welreza.android.data.mapper.entity.geofences.TrackedGeofencesEntityMapper;
import ru.welreza.android.data.mapper.entity.geofences.TrackedGeofencesMapper;
import ru.welreza.android.data.storage.GeofencesDiskStorage;
import ru.welreza.android.domain.model.geofence.TrackedGeofence;
import ru.welreza.android.domain.provider.cache.GeofenceCache;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * {@link GeofenceCache} implementation.
 */
@Singleton
public class GeofenceCacheImpl implements GeofenceCache {

    @NonNull
    private final GeofencesDiskStorage mGeofencesDiskStorage;
    @NonNull
    private final TrackedGeofencesEntityMapper mTrackedGeofencesEntityMapper;
    @NonNull
    private final TrackedGeofencesMapper mTrackedGeofencesMapper;
    /**
     * Converts storage entities to domain models. Every observable in this class uses it, so all
     * results pass through the same mapper.
     */
    private final Func1<List<TrackedGeofenceEntity>, List<TrackedGeofence>> mMapToTrackedGeofences =
            new Func1<List<TrackedGeofenceEntity>, List<TrackedGeofence>>() {
                @Override
                public List<TrackedGeofence> call(List<TrackedGeofenceEntity> trackedGeofenceEntities) {
                    return mTrackedGeofencesEntityMapper.mapList(trackedGeofenceEntities);
                }
            };
    /**
     * Built once as a field, so getGeofences returns the same Observable each time, yet storage is
     * reread on every subscription. It must be declared after mMapToTrackedGeofences, because
     * field initializers run in order and map would otherwise receive null. mGeofencesDiskStorage
     * is read only inside call, after the constructor has assigned it.
     */
    private final Observable<List<TrackedGeofence>> mGetGeofencesObservable =
            Observable.create(new Observable.OnSubscribe<List<TrackedGeofenceEntity>>() {
                @Override
                public void call(Subscriber<? super List<TrackedGeofenceEntity>> subscriber) {
                    subscriber.onNext(mGeofencesDiskStorage.getTrackedGeofences());
                    subscriber.onCompleted();
                }
            }).map(mMapToTrackedGeofences);

    @Inject
    public GeofenceCacheImpl(@NonNull GeofencesDiskStorage geofencesDiskStorage,
                             @NonNull TrackedGeofencesEntityMapper trackedGeofencesEntityMapper,
                             @NonNull TrackedGeofencesMapper trackedGeofencesMapper) {
        mGeofencesDiskStorage = geofencesDiskStorage;
        mTrackedGeofencesEntityMapper = trackedGeofencesEntityMapper;
        mTrackedGeofencesMapper = trackedGeofencesMapper;
    }

    @NonNull
    @Override
    public Observable<List<TrackedGeofence>> getGeofences() {
        // Returns the shared instance. Reading happens once per subscriber, not here.
        return mGetGeofencesObservable;
    }

    @NonNull
    @Override
    public Observable<List<TrackedGeofence>> createGeofences(@NonNull List<TrackedGeofence> trackedGeofences) {
        // Create and update both go through addOrUpdate, so they behave identically in this class.
        return addOrUpdate(trackedGeofences);
    }

    @NonNull
    @Override
    public Observable<List<TrackedGeofence>> updateGeofences(@NonNull List<TrackedGeofence> trackedGeofences) {
        return addOrUpdate(trackedGeofences);
    }

    @NonNull
    @Override
    public Observable<List<TrackedGeofence>> deleteGeofences(@NonNull final List<String> barcodes) {
        // Emits the list returned by deleteTrackedGeofences, mapped to domain objects. What that
        // list contains is decided by the storage.
        return Observable.create(new Observable.OnSubscribe<List<TrackedGeofenceEntity>>() {
            @Override
            public void call(Subscriber<? super List<TrackedGeofenceEntity>> subscriber) {
                subscriber.onNext(mGeofencesDiskStorage.deleteTrackedGeofences(barcodes));
                subscriber.onCompleted();
            }
        }).map(mMapToTrackedGeofences);
    }

    @NonNull
    private Observable<List<TrackedGeofence>> addOrUpdate(@NonNull final List<TrackedGeofence> trackedGeofences) {
        // The mapping to entities happens inside call. It therefore runs on each subscription and
        // on the subscribing thread, not when addOrUpdate is called.
        return Observable.create(new Observable.OnSubscribe<List<TrackedGeofenceEntity>>() {
            @Override
            public void call(Subscriber<? super List<TrackedGeofenceEntity>> subscriber) {
                // Subscribers receive the storage result mapped back to domain objects, not the
                // input list.
                subscriber.onNext(mGeofencesDiskStorage.addOrUpdateTrackedGeofences(mTrackedGeofencesMapper.mapList(trackedGeofences)));
                subscriber.onCompleted();
            }
        }).map(mMapToTrackedGeofences);
    }
}
