/*
 * Watches location through the platform LocationManager, with the watcher itself as the
 * LocationListener. On start it asks for GPS updates if that provider is enabled, and network
 * updates otherwise. Each non-null fix goes to the current callback. Request and removal calls go
 * through an executor chosen once by OS version. On Marshmallow and later it first checks
 * shouldShowRationale() and, if that is true, reports onUpdateFailed() instead of requesting;
 * earlier versions request directly and report any thrown exception the same way.
 */
package ru.welreza.android.data.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import javax.inject.Singleton;

import ru.welreza.android.logger.Logger;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.core.utils.LocationHelper;

@Singleton
public final class DefaultLocationWatcher extends BaseLocationWatcher implements LocationListener {

    private static final String TAG = DefaultLocationWatcher.class.getSimpleName();

    /**
     * Shared by all instances and set in the static block, so the version check runs only once.
     */
    private static LocationRequestExecutor executor;

    static {
        if (AppUtils.isMarshmallowOrLater()) {
            executor = new MLocationRequestExecutor();
        } else {
            executor = new BaseLocationRequestExecutor();
        }
    }


    /**
     * Calls LocationManager directly. Removal catches only SecurityException, so any other
     * exception from removeUpdates reaches the caller of stop or setLocationEnabled(false).
     */
    private static class BaseLocationRequestExecutor implements LocationRequestExecutor {

        @Override
        public void requestUpdates(LocationManager locationManager, PermissionUtils permissionUtils,
                                   LocationRequest request, LocationListener listener,
                                   LocationWatcher.Callback callback) {
            // Any failure is logged and reported to the callback through onUpdateFailed().
            try {
                locationManager.requestLocationUpdates(
                        request.getProvider(),
                        request.getInterval(),
                        request.getMinDistance(),
                        listener
                );
            } catch (Exception e) {
                Logger.warn(TAG, () -> "Could not request location updates: " + e.getMessage(), e);
                if (callback != null) {
                    callback.onUpdateFailed();
                }
            }
        }

        @Override
        public void removeUpdates(LocationManager locationManager,
                                  PermissionUtils permissionUtils,
                                  LocationListener listener) {
            try {
                locationManager.removeUpdates(listener);
            } catch (SecurityException e) {
                Logger.warn(TAG, () -> "Could not remove location updates: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Adds a permission gate. When shouldShowRationale() is true, no request is made and a
     * non-null callback gets onUpdateFailed(). In that case removal is skipped and only a warning
     * is logged.
     */
    private static final class MLocationRequestExecutor extends BaseLocationRequestExecutor {
        @Override
        public void requestUpdates(LocationManager locationManager, PermissionUtils permissionUtils,
                                   LocationRequest request, LocationListener listener,
                                   LocationWatcher.Callback callback) {
            if (permissionUtils.shouldShowRationale()) {
                Logger.warn(TAG, () -> "There are no granted permissions for location");
                if (callback != null) {
                    callback.onUpdateFailed();
                }
            } else {
                super.requestUpdates(locationManager, permissionUtils, request, listener, callback);
            }
        }

        @Override
        public void removeUpdates(LocationManager locationManager, PermissionUtils permissionUtils,
                                  LocationListener listener) {
            if (permissionUtils.shouldShowRationale()) {
                Logger.warn(TAG, () -> "There are no granted permissions for location");
            } else {
                super.removeUpdates(locationManager, permissionUtils, listener);
            }
        }
    }

    /**
     * Mutable request holder that starts as the network provider at TICK_WIFI_FAST_INTERVAL (10000
     * ms). Its minimum distance is fixed at 10, which requestLocationUpdates takes in meters.
     */
    private static final class LocationRequest {
        private String provider;
        private long interval;
        private final float minDistance = 10;

        private LocationRequest() {
            provider = LocationManager.NETWORK_PROVIDER;
            interval = TICK_WIFI_FAST_INTERVAL;
        }

        String getProvider() {
            return provider;
        }

        void setProvider(String provider) {
            this.provider = provider;
        }

        long getInterval() {
            return interval;
        }

        void setInterval(long interval) {
            this.interval = interval;
        }

        float getMinDistance() {
            return minDistance;
        }

        static LocationRequest create() {
            return new LocationRequest();
        }
    }

    /**
     * Lets the permission check vary by OS version while the watcher calls the same two methods
     * either way.
     */
    private interface LocationRequestExecutor {
        void requestUpdates(LocationManager locationManager,
                            PermissionUtils permissionUtils,
                            LocationRequest request,
                            LocationListener listener,
                            LocationWatcher.Callback callback);

        void removeUpdates(LocationManager locationManager,
                           PermissionUtils permissionUtils,
                           LocationListener listener);
    }

    private void removeProviderUpdates() {
        // Passes this as the listener, the same object registered in requestProviderUpdates, so
        // removal matches the earlier request.
        executor.removeUpdates(getLocationManager(), getPermissionUtils(), this);
    }

    private void requestProviderUpdates() {
        LocationRequest request = LocationRequest.create();
        // Example: with GPS enabled the request becomes GPS every 5000 ms; with GPS off it stays
        // network every 10000 ms.
        if (getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            request.setProvider(LocationManager.GPS_PROVIDER);
            request.setInterval(TICK_GPS_FAST_INTERVAL);
        }
        // The callback passed here is used only for failure reporting. Later fixes go through
        // onLocationChanged, which reads the callback afresh each time.
        executor.requestUpdates(getLocationManager(), getPermissionUtils(), request, this, getCallback());
    }

    @Override
    void startUpdates() {
        requestProviderUpdates();
    }

    @Override
    void stopUpdates() {
        removeProviderUpdates();
    }

    public DefaultLocationWatcher(Context context,
                                  LocationManager locationManager,
                                  LocationHelper helper,
                                  PermissionUtils permissionUtils) {
        super(context, locationManager, helper, permissionUtils);
    }

    @Override
    public void onLocationChanged(Location location) {
        // The callback may be null before start or after start(null), and a null fix is dropped
        // rather than passed on.
        if (getCallback() != null && location != null) {
            getCallback().onLocationChanged(location);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Provider changes are handled by ProvidersChangedReceiver in the base class, so these
        // listener events are only logged.
        Logger.debug(() -> "Provider " + provider + " is disabled");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Logger.debug(() -> "Provider " + provider + " is enabled");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Logger.debug(() -> "Provider " + provider + " changed status to " + status);
    }
}
