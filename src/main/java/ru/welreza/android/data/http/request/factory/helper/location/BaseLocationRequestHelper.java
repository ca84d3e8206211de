/*
 * Shared base for location helpers: it reads the stored last location and decides whether that
 * location may be sent.
 */
package ru.welreza.android.data.http.request.factory.helper.location;

import android.location.Location;

import ru.welreza.android.data.storage.LocationDiskStorage;

public abstract class BaseLocationRequestHelper implements LocationRequestHelper {

    private final LocationDiskStorage locationDiskStorage;

    public BaseLocationRequestHelper(LocationDiskStorage locationDiskStorage) {
        this.locationDiskStorage = locationDiskStorage;
    }

    protected Location getLastLocation() {
        return locationDiskStorage.getLocation();
    }

    protected boolean isLocationUsable(Location location, boolean updateCache) {
        // Null is never usable. With updateCache true, the result is true without touching
        // storage; otherwise it is whatever saveLocation returns.
        return location != null && (updateCache || locationDiskStorage.saveLocation(location));
    }
}
