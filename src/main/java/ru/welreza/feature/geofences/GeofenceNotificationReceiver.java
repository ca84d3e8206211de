/*
 * Handles a tap on a geofence arrival notification. createIntent packs a service PendingIntent and
 * an optional barcode into extras. onReceive first injects navigation, then fires that
 * PendingIntent, then opens either one geofence or the geofence list.
 */
package ru.welreza.feature.geofences;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.welreza.android.logger.Logger;
import ru.welreza.feature.geofences.di.GeofencesComponent;

public class GeofenceNotificationReceiver extends BroadcastReceiver {
    private static final String TAG = "GeofenceNotificationReceiver";

    public static final String EXTRA_SERVICE_PENDING_INTENT = "EXTRA_SERVICE_PENDING_INTENT";
    public static final String EXTRA_BARCODE = "EXTRA_BARCODE";

    /**
     * Assigned by the members injector at the start of each onReceive; it is null before that
     * call.
     */
    GeofencesNavigation navigation;

    public static Intent createIntent(Context context, PendingIntent servicePendingIntent, String barcode) {
        final Intent intent = new Intent(context, GeofenceNotificationReceiver.class);
        intent.putExtra(EXTRA_SERVICE_PENDING_INTENT, servicePendingIntent);
        intent.putExtra(EXTRA_BARCODE, barcode);
        return intent;
    }

    private void navigate(Context context, String barcode) {
        // A null barcode, which the notification sets when several geofences arrived, opens the
        // list instead of a single geofence.
        if (barcode != null) {
            navigation.openGeofence(context, barcode);
        } else {
            navigation.openGeofences(context);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencesComponent.create(context).injectGeofenceNotificationReceiver(this);

        final PendingIntent servicePendingIntent = intent.getParcelableExtra(EXTRA_SERVICE_PENDING_INTENT);
        try {
            // A cancelled PendingIntent is only logged, so navigation below still runs.
            servicePendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            Logger.warn(TAG, e::getMessage, e);
        }

        navigate(context, intent.getStringExtra(EXTRA_BARCODE));
    }
}
