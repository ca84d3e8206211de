/*
 * Watches location through the Play services fused location provider, with a GoogleApiClient
 * tracking the connection. startUpdates connects the client if needed; onConnected then creates
 * the FusedLocationProviderClient once and requests updates. The request uses high accuracy with
 * GPS intervals when the GPS provider is enabled, and balanced power with network intervals
 * otherwise. Each result's last location goes to the current callback. stopUpdates removes updates
 * while connected and always disconnects, so the next start reconnects and requests again through
 * onConnected.
 */
package ru.welreza.android.data.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import javax.inject.Singleton;

import ru.welreza.android.logger.Logger;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.core.utils.LocationHelper;

@Singleton
public final class GoogleLocationWatcher extends BaseLocationWatcher
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = GoogleLocationWatcher.class.getSimpleName();
    @NonNull
    private final GoogleApiClient mGoogleApiClient;
    private FusedLocationProviderClient mFusedLocationProvider;
    /**
     * Kept here as well because the base class holds its copy privately; onConnected needs it to
     * create the fused client.
     */
    @NonNull
    private final Context mContext;
    /**
     * Set once in the static block. The Marshmallow-and-later executor adds a permission check
     * before requesting.
     */
    private static @NonNull LocationRequestExecutor LOCATION_REQUEST_EXECUTOR;

    static {
        if (AppUtils.isMarshmallowOrLater()) {
            LOCATION_REQUEST_EXECUTOR = new MLocationRequestExecutor();
        } else {
            LOCATION_REQUEST_EXECUTOR = new BaseLocationRequestExecutor();
        }
    }
    private void requestLocationUpdates() {
        // Example: with GPS enabled, high accuracy every 10000 ms, with updates accepted as often
        // as every 5000 ms. Otherwise it uses balanced power every 20000 ms, at most every 10000
        // ms.
        LocationRequest request = LocationRequest.create();
        if (getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            request.setInterval(TICK_GPS_INTERVAL);
            request.setFastestInterval(TICK_GPS_FAST_INTERVAL);
        } else {
            request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            request.setInterval(TICK_WIFI_INTERVAL);
            request.setFastestInterval(TICK_WIFI_FAST_INTERVAL);
        }

        // The same mLocationCallback object is later passed to removeLocationUpdates, which lets
        // the fused client match and remove this request.
        LOCATION_REQUEST_EXECUTOR.requestUpdates(
                mGoogleApiClient, mFusedLocationProvider, getPermissionUtils(), request, mLocationCallback, getCallback()
        );
    }

    /**
     * Field initializers run after the base constructor returns, so this callback exists before
     * any request can use it. A result with no last location is ignored.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location location = locationResult.getLastLocation();
            if (getCallback() != null && location != null) {
                getCallback().onLocationChanged(location);
            }
        }
    };

    private interface LocationRequestExecutor {
        void requestUpdates(GoogleApiClient googleApiClient, FusedLocationProviderClient fusedLocationProviderClient,
                            PermissionUtils permissionUtils, LocationRequest request,
                            LocationCallback locationListener, LocationWatcher.Callback callback);

        void removeUpdates(@NonNull FusedLocationProviderClient locationProviderApi, @NonNull LocationCallback listener);
    }

    /**
     * Here a thrown exception is only logged; the watcher's callback is not told about the
     * failure.
     */
    private static class BaseLocationRequestExecutor implements LocationRequestExecutor {

        @Override
        public void requestUpdates(GoogleApiClient googleApiClient, FusedLocationProviderClient fusedLocationProviderClient,
                                   PermissionUtils permissionUtils, LocationRequest request,
                                   LocationCallback locationCallback, LocationWatcher.Callback callback) {
            try {
                fusedLocationProviderClient.requestLocationUpdates(request, locationCallback, null);
            } catch (Exception e) {
                Logger.warn(
                        TAG,
                        () -> "Could not request location updates: " + e.getMessage(),
                        e
                );
            }

        }

        public void removeUpdates(@NonNull FusedLocationProviderClient locationProviderApi, @NonNull LocationCallback listener) {
            try {
                locationProviderApi.removeLocationUpdates(listener);
            } catch (Exception e) {
                Logger.warn(
                        TAG,
                        () -> "Could not remove location updates: " + e.getMessage(),
                        e
                );
            }
        }

    }

    /**
     * Only the request path is gated. When shouldShowRationale() is true, a non-null callback gets
     * onUpdateFailed() and the fused client is never called; removal uses the inherited method
     * unchanged.
     */
    private static final class MLocationRequestExecutor extends BaseLocationRequestExecutor {
        @Override
        public void requestUpdates(GoogleApiClient googleApiClient, FusedLocationProviderClient fusedLocationProviderClient,
                                   PermissionUtils permissionUtils, LocationRequest request,
                                   LocationCallback locationCallback, LocationWatcher.Callback callback) {
            if (permissionUtils.shouldShowRationale()) {
                Logger.warn(TAG, () -> "There are no granted permissions for location");
                if (callback != null) {
                    callback.onUpdateFailed();
                }
                return;
            }

            super.requestUpdates(googleApiClient, fusedLocationProviderClient, permissionUtils, request, locationCallback, callback);
        }
    }

    private void removeLocationUpdates() {
        LOCATION_REQUEST_EXECUTOR.removeUpdates(mFusedLocationProvider, mLocationCallback);
    }

    public GoogleLocationWatcher(Context context,
                                 LocationManager locationManager,
                                 LocationHelper helper,
                                 PermissionUtils permissionUtils) {
        super(context, locationManager, helper, permissionUtils);
        mContext = context;
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

    }

    @Override
    void startUpdates() {
        // Connecting is asynchronous, so in that case the request is sent later from onConnected
        // rather than here.
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        } else {
            requestLocationUpdates();
        }
    }

    @Override
    void stopUpdates() {
        // Removal is skipped when not connected, but disconnect runs in both cases.
        if (mGoogleApiClient.isConnected()) {
            removeLocationUpdates();
        }
        mGoogleApiClient.disconnect();
    }


    @Override
    public void onConnected(Bundle bundle) {
        // The fused client is created once and reused across reconnects.
        if (mFusedLocationProvider == null) {
            mFusedLocationProvider = LocationServices.getFusedLocationProviderClient(mContext);
        }
        requestLocationUpdates();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Connection failures are only logged; the callback gets no onUpdateFailed().
        Logger.debug(TAG, () -> "Connection failed (error code: " + connectionResult.getErrorCode() + ")");
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Logger.debug(() -> "Connection has suspended by cause: " + cause);
    }
}
