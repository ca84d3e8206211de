// Stand-in for Huawei Mobile Services' LocationResult (HMS location kit, not served by the
// registry): one update, holding the latest location.
package com.huawei.hms.location;

import android.location.Location;

public class LocationResult {

    private final Location lastLocation;

    LocationResult(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}
