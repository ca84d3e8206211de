package ru.welreza.android.data.provider;

import android.location.Location;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Singleton;

import ru.welreza.android.data.manager.LocationService;
import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.android.domain.provider.LocationProvider;

/**
 * Base implementation for {@link LocationProvider}
 * <p>
 * {@link LocationService} will return objects of class {@link Location}, but we need to convert
 * them to objects of class {@link LocationModel}, for this reason we use "locationMapper"
 */

@Singleton
public class LocationProviderImpl implements LocationProvider {

    private final Function<Location, LocationModel> locationMapper = new Function<Location, LocationModel>() {
        @Override
        public LocationModel apply(Location location) {
            // Only latitude and longitude are carried into LocationModel; every other Location
            // field is dropped. RxJava 2 never emits null, so location is never null here.
            return new LocationModel(location.getLatitude(), location.getLongitude());
        }
    };

    private final LocationService locationService;

    public LocationProviderImpl(LocationService locationService) {
        this.locationService = locationService;
    }

    @Override
    public Observable<LocationModel> observeLocation(boolean onceUpdates) {
        // onceUpdates goes to the service unchanged; errors and completion pass through, and only
        // each emitted item is converted.
        return locationService.observeLocation(onceUpdates)
                .map(locationMapper);
    }
}
