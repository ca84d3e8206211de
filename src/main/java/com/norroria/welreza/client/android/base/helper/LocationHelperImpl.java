/*
 * Answers location queries through Android's location APIs: whether any location provider is on,
 * via the injected LocationManager, and the distance between two coordinates.
 */
package com.norroria.welreza.client.android.base.helper;

import android.location.Location;
import android.location.LocationManager;

import javax.inject.Singleton;

import ru.welreza.core.utils.LocationHelper;

@Singleton
public final class LocationHelperImpl implements LocationHelper {
    private final LocationManager locationManager;

    public LocationHelperImpl(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public boolean isLocationEnabled() {
        // False only when both the GPS and the network providers are off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public float distanceBetween(double fromLat, double fromLon, double toLat, double toLon) {
        float[] distance = new float[1];
        // The result lands in element 0, in meters; a one-element array asks for nothing more than
        // the distance.
        Location.distanceBetween(fromLat, fromLon, toLat, toLon, distance);
        return distance[0];
    }
}
