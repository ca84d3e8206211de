// Stand-in for Huawei Mobile Services' SettingsClient (HMS location kit, not served by the
// registry): the check passes when the platform has a location provider on (GPS or network) and
// fails with ApiException when location is off.
package com.huawei.hms.location;

import android.location.LocationManager;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class SettingsClient {

    private final LocationManager locationManager;

    SettingsClient(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            return Task.forResult(new LocationSettingsResponse());
        }
        return Task.forException(new ApiException("Location settings are off"));
    }
}
