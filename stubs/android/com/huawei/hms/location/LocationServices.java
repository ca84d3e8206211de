// Stand-in for Huawei Mobile Services' LocationServices (HMS location kit, not served by the
// registry): there is no HMS Core here, so its clients hand on to the platform's LocationManager.
package com.huawei.hms.location;

import android.content.Context;
import android.location.LocationManager;

public final class LocationServices {

    private LocationServices() {
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }
}
