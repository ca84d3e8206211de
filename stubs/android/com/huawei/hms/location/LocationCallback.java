// Stand-in for Huawei Mobile Services' LocationCallback (HMS location kit, not served by the
// registry): receives the location updates of FusedLocationProviderClient.
package com.huawei.hms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
