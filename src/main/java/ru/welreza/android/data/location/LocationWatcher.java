package ru.welreza.android.data.location;

import android.location.Location;

/**
 * Notifies a callback about the current location.
 * This watcher does not always return your location (app may
 * not have GPS connection or location may be turned off).
 */
public interface LocationWatcher {
    /**
     * Repeated calls replace the callback.
     */
    void start(Callback callback);

    void stop();

    void setLocationEnabled(boolean isEnabled);

    interface Callback {
        void onLocationChanged(Location location);

        /**
         * Called when updates cannot be requested for lack of location permission.
         */
        void onUpdateFailed();
    }
}
