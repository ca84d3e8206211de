/*
 * Deprecated contract to read a Location, save one and get a success flag back, or set one.
 */
package ru.welreza.android.data.storage;

import android.location.Location;

@Deprecated
public interface LocationDiskStorage {

    Location getLocation();

    boolean saveLocation(Location location);

    void setLocation(Location location);
}
