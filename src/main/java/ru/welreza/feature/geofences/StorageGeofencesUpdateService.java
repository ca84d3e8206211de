/*
 * Started service that applies a user's choice from a geofence notification. Each start intent
 * carries a postcode and a ShowAgainType code. onStartCommand dismisses that postcode's
 * notification, runs the UpdateGeofences use case with both values, and stops itself for that
 * start ID when the use case completes or fails.
 */
package ru.welreza.feature.geofences;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.IBinder;

import ru.welreza.android.logger.Logger;
import ru.welreza.feature.geofences.di.GeofencesComponent;
import ru.welreza.feature.geofences.di.provider.GeofencesComponentDependenciesProvider;
import ru.welreza.feature.geofences.model.ShowAgainType;
import ru.welreza.feature.geofences.usecase.UpdateGeofences;

public class StorageGeofencesUpdateService extends Service {
    private static final String TAG = "StorageGeofencesUpdateService";
    public static final String EXTRA_POSTCODE = "extra_postcode";
    public static final String EXTRA_SHOW_AGAIN_TYPE = "extra_show_again_type";

    /**
     * Null when onCreate returned early; onStartCommand checks for this before using it.
     */
    UpdateGeofences updateGeofences;

    /**
     * A null postcode is ignored; any exception from the notification manager is logged and
     * swallowed.
     */
    public static void cancelNotification(final Context context, final String postcode) {
        // hide notification
        if (postcode != null) {
            try {
                // Same hash as the notification ID used when the arrival notification is shown, so
                // this cancels exactly that postcode's notification.
                final int notificationId = postcode.hashCode();
                ((NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE)).cancel(notificationId);
            } catch (Exception e) {
                Logger.error(TAG, () -> "dismissNotificationForPostOffice", e);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final Application application = getApplication();
        if (!(application instanceof GeofencesComponentDependenciesProvider)) {
            Logger.error(TAG, () -> "Application is not out Mobile application");
            return;
        }

        GeofencesComponent.create(application).injectStorageGeofencesUpdateService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not injected: the service stops at once for this start ID without touching the intent.
        if (updateGeofences == null) {
            stopSelf(startId);
            // Every branch returns START_REDELIVER_INTENT, so if the process dies before stopSelf
            // the system restarts the service with the same intent.
            return START_REDELIVER_INTENT;
        }

        // A null postcode or missing extras fall through to the stopSelf call at the end.
        final BaseBundle extras = intent.getExtras();
        if (extras != null) {
            final String postcode = extras.getString(EXTRA_POSTCODE);
            if (postcode != null) {
                // The notification is dismissed before the update runs, so it disappears even if
                // the update fails.
                cancelNotification(StorageGeofencesUpdateService.this, postcode);

                // getInt returns 0 when the extra is missing; fromCode decides what 0 maps to.
                final ShowAgainType showAgainType = ShowAgainType.Companion.fromCode(
                        extras.getInt(EXTRA_SHOW_AGAIN_TYPE)
                );

                // stopSelf(startId) stops the service only if no newer start has arrived, so
                // overlapping requests keep it alive until the last one finishes.
                updateGeofences.setArgs(UpdateGeofences.Args.create(postcode, showAgainType))
                        .createObservable()
                        .subscribe(ignored -> {
                        }, throwable -> {
                            Logger.error(TAG, () -> "updateGeofences", throwable);
                            stopSelf(startId);
                        }, () -> stopSelf(startId));
                return START_REDELIVER_INTENT;
            }
        }

        // No extras or no postcode: nothing to update for this start.
        stopSelf(startId);
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients can only start this service.
        return null;
    }
}
