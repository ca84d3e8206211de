/*
 * Lets subclasses share the start/stop lifecycle of a location watcher. start stores the callback,
 * registers a receiver for provider-change broadcasts once, then calls the subclass's
 * startUpdates; stop unregisters that receiver and calls stopUpdates. While the receiver is
 * registered, each broadcast reaches setLocationEnabled, which turns updates on or off without
 * touching the receiver. That lets updates resume when location is switched back on. Subclasses
 * read the callback, location manager and permission helper through the package-private getters.
 */
package ru.welreza.android.data.location;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.core.utils.LocationHelper;

abstract class BaseLocationWatcher implements LocationWatcher {

    /**
     * Request intervals in milliseconds: GPS is 10000 with 5000 as the fastest, and network is
     * 20000 with 10000 as the fastest.
     */
    static final long TICK_GPS_INTERVAL = TimeUnit.SECONDS.toMillis(10);
    static final long TICK_GPS_FAST_INTERVAL = TimeUnit.SECONDS.toMillis(5);
    static final long TICK_WIFI_INTERVAL = TimeUnit.SECONDS.toMillis(20);
    static final long TICK_WIFI_FAST_INTERVAL = TimeUnit.SECONDS.toMillis(10);

    private static final IntentFilter PROVIDER_CHANGED_INTENT_FILTER =
            new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);

    private final ProvidersChangedReceiver mProviderChangedReceiver;

    @NonNull
    private final LocationManager mLocationManager;
    @Nullable
    private volatile LocationWatcher.Callback mCallback;
    @NonNull
    private final Context mContext;
    @NonNull
    private final PermissionUtils mPermissionUtils;
    /**
     * Guards against registering twice; Android's unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    private volatile boolean mRegistered;

    BaseLocationWatcher(@NonNull Context context,
                        @NonNull LocationManager locationManager,
                        @NonNull LocationHelper helper, @NonNull PermissionUtils permissionUtils) {
        mLocationManager = locationManager;
        mPermissionUtils = permissionUtils;
        mContext = context;
        mProviderChangedReceiver = new ProvidersChangedReceiver(this, helper);
    }

    private void setCallback(@Nullable LocationWatcher.Callback callback) {
        mCallback = callback;
    }

    @Override
    public void setLocationEnabled(boolean isEnabled) {
        if (isEnabled) {
            startUpdates();
        } else {
            stopUpdates();
        }
    }

    @Override
    public final void start(Callback callback) {
        // The callback is set before startUpdates so the first fix or failure reaches it. A second
        // start replaces the callback and requests updates again without registering a second
        // time.
        setCallback(callback);
        if (!mRegistered) {
            mContext.registerReceiver(mProviderChangedReceiver, PROVIDER_CHANGED_INTENT_FILTER);
            mRegistered = true;
        }

        startUpdates();
    }

    @Override
    public final void stop() {
        if (mRegistered) {
            mContext.unregisterReceiver(mProviderChangedReceiver);
            mRegistered = false;
        }
        // Updates are stopped after the receiver is gone, so no broadcast can restart them once
        // stop has run.
        stopUpdates();
    }

    abstract void startUpdates();

    abstract void stopUpdates();

    @Nullable
    LocationWatcher.Callback getCallback() {
        return mCallback;
    }

    @NonNull
    LocationManager getLocationManager() {
        return mLocationManager;
    }

    @NonNull
    PermissionUtils getPermissionUtils() {
        return mPermissionUtils;
    }
}
