/*
 * Serves the location kept in LocationDiskStorage as a LocationModel stream. Each subscription
 * reads the stored location, and an absent one completes empty. The location is written back
 * through saveLocation, and the result of that write, or a forced update, decides whether it is
 * emitted.
 */
package ru.welreza.android.data.provider.cache;

import android.location.Location;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import javax.inject.Singleton;

import ru.welreza.android.data.storage.LocationDiskStorage;
import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.android.domain.provider.cache.LocationCache;

@Singleton
public class LocationCacheImpl implements LocationCache {

    private final LocationDiskStorage diskStorage;

    /**
     * Cold source; it reads diskStorage when subscribed, which is after the constructor has set
     * the field.
     */
    private final Observable<Location> locationObservable =
            Observable.create(new ObservableOnSubscribe<Location>() {
                @Override
                public void subscribe(ObservableEmitter<Location> emitter) {
                    Location location = diskStorage.getLocation();
                    if (location != null) {
                        emitter.onNext(location);
                    }
                    emitter.onComplete();
                }
            });

    private final Function<Location, LocationModel> toLocationModel =
            location -> new LocationModel(location.getLatitude(), location.getLongitude());

    public LocationCacheImpl(LocationDiskStorage diskStorage) {
        this.diskStorage = diskStorage;
    }

    private boolean shouldEmit(boolean forceUpdate, Location location) {
        // saveLocation is the left operand so it runs on every call; with forceUpdate first, a
        // forced request would skip the write.
        return diskStorage.saveLocation(location) || forceUpdate;
    }

    @Override
    public Observable<LocationModel> getLocations(boolean forceUpdate) {
        return locationObservable.filter(location -> shouldEmit(forceUpdate, location))
                .map(toLocationModel);
    }
}
