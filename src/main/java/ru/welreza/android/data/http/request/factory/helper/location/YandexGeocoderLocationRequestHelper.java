/*
 * Adds the last stored location to Yandex geocoder requests as one ll parameter, reading it
 * through the LocationDiskStorageImpl that the base helper holds.
 */
package ru.welreza.android.data.http.request.factory.helper.location;

import android.location.Location;
import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.StringNameValuePair;
import ru.welreza.android.data.storage.impl.LocationDiskStorageImpl;

@Singleton
public class YandexGeocoderLocationRequestHelper extends BaseLocationRequestHelper {

    @Inject
    public YandexGeocoderLocationRequestHelper(@NonNull LocationDiskStorageImpl locationDiskStorage) {
        super(locationDiskStorage);
    }

    @Override
    public boolean addLocation(@NonNull Request request, boolean force) {
        boolean added = false;
        // When getLastLocation gives null, the request is left untouched and false is returned.
        Location location = getLastLocation();

        if (location != null) {
            // Longitude comes before latitude: longitude 37.62 and latitude 55.75 give
            // ll=37.62,55.75.
            request.addParam(new StringNameValuePair("ll", location.getLongitude() + "," + location.getLatitude()));
            added = true;
        }

        return added;
    }

    @Override
    public boolean addLocationParams(@NonNull Request request, boolean force, String latitudeParam, String longitudeParam) {
        return false;
    }

}
