/*
 * Adds the stored last location to mobile API requests as two string parameters. addLocation fixes
 * the names to latitude and longitude and delegates to addLocationParams.
 */
package ru.welreza.android.data.http.request.factory.helper.location;

import android.location.Location;

import javax.inject.Singleton;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.StringNameValuePair;
import ru.welreza.android.data.storage.LocationDiskStorage;

@Singleton
public class MobileApiLocationRequestHelper extends BaseLocationRequestHelper {

    public MobileApiLocationRequestHelper(LocationDiskStorage locationDiskStorage) {
        super(locationDiskStorage);
    }

    @Override
    public boolean addLocation(Request req, boolean updateCache) {
        return addLocationParams(req, updateCache, "latitude", "longitude");
    }

    @Override
    public boolean addLocationParams(Request req, boolean updateCache, String latitudeParam, String longitudeParam) {
        Location location = getLastLocation();

        // When the location is unusable, nothing is added and false is returned, so callers can
        // tell whether coordinates went out.
        if (isLocationUsable(location, updateCache)) {
            // Coordinates are sent as String.valueOf of the double; for example, 55.75 becomes
            // "55.75".
            req.addParam(new StringNameValuePair(latitudeParam, String.valueOf(location.getLatitude())));
            req.addParam(new StringNameValuePair(longitudeParam, String.valueOf(location.getLongitude())));

            return true;
        }

        return false;
    }
}
