/*
 * Persists the last known device location in a named preference store as latitude, longitude and
 * time. An in-memory copy spares repeated reads. saveLocation filters out null and expired
 * locations before handing off to setLocation, which updates both the copy and the stored keys.
 * getLocation rebuilds the copy from storage on first use.
 */
package ru.welreza.android.data.storage.impl;

import android.content.Context;
import android.location.Location;

import javax.inject.Singleton;

import ru.welreza.android.data.sp.BasePreferences;
import ru.welreza.android.data.storage.LocationDiskStorage;
import ru.welreza.android.domain.cachetime.CacheTime;

@Singleton
public final class LocationDiskStorageImpl extends BasePreferences implements LocationDiskStorage {
    private final CacheTime cacheTime;
    /**
     * In-memory copy. It is filled by setLocation or lazily by getLocation, and it is null when
     * nothing is known.
     */
    private Location lastLocation = null;

    public LocationDiskStorageImpl(Context context, CacheTime cacheTime) {
        super(context);
        this.cacheTime = cacheTime;
    }

    @Override
    public final boolean saveLocation(Location location) {
        // Stored only when the location is non-null and CacheTime does not report its timestamp
        // as expired; the answer tells whether it was stored.
        if (location == null || this.cacheTime.isExpired(location.getTime())) {
            return false;
        }
        setLocation(location);
        return true;
    }

    @Override
    public final Location getLocation() {
        // The copy is rebuilt only when all three keys exist; if any one is missing, the method
        // returns null until a location is set.
        if (this.lastLocation == null && containsKey("latitude_key") && containsKey("longitude_key") && containsKey("time_key")) {
            Location location = new Location("");
            this.lastLocation = location;
            location.setLatitude(getDouble("latitude_key", 0.0d));
            this.lastLocation.setLongitude(getDouble("longitude_key", 0.0d));
            this.lastLocation.setTime(getLong("time_key", 0L));
        }
        return this.lastLocation;
    }

    @Override
    protected String getPreferencesName() {
        return "location_preferences";
    }

    @Override
    public final void setLocation(Location location) {
        this.lastLocation = location;
        if (location != null) {
            putString("latitude_key", String.valueOf(this.lastLocation.getLatitude()));
            putString("longitude_key", String.valueOf(this.lastLocation.getLongitude()));
            putLong("time_key", this.lastLocation.getTime());
            return;
        }
        // A null location calls clearAll and leaves the copy null, so getLocation reports no
        // location afterwards. Unlike saveLocation, this path applies no expiry check.
        clearAll();
    }
}
