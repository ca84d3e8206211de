/*
 * Receives geofence trigger broadcasts, logs each intent and passes it unchanged to
 * GeofenceTransitionsJobIntentService.
 */
package ru.welreza.feature.geofences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.welreza.android.logger.Logger;

/**
 * A BroadcastReceiver listening for {@link com.google.android.gms.location.GeofencingClient} updates.
 */
public class GeofenceListenerReceiver extends BroadcastReceiver {
    private static final String TAG = "GeofenceListenerReceiver";

    @Override
    public void onReceive(Context context, Intent event) {
        Logger.info(TAG, () -> "TrackedGeofence triggered with intent: " + event);
        // The intent is queued as background work instead of being handled here, because onReceive
        // runs on the main thread under a short time limit.
        GeofenceTransitionsJobIntentService.enqueue(context, event);
    }
}
