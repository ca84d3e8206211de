/*
 * Background job that turns a geofence entry event into an arrival notification. enqueue queues
 * the broadcast intent. onHandleWork parses it as a GeofencingEvent and, when notification sound
 * is enabled, loads the tracked geofences for each triggering postcode through a shared use case,
 * showing one notification per postcode. The notification's tap and delete intents and its two
 * action buttons all target StorageGeofencesUpdateService with the postcode and a ShowAgainType,
 * so the user's choice decides when that postcode is shown again. Dependencies are injected in
 * onCreate, before any work is handled.
 */
package ru.welreza.feature.geofences;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.norroria.welreza.client.android.base.helper.PendingIntentHelper;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.feature.geofences.api.R;
import ru.welreza.feature.geofences.di.GeofencesComponent;
import ru.welreza.feature.geofences.model.ShowAgainType;
import ru.welreza.feature.geofences.model.TrackedGeofence;
import ru.welreza.feature.geofences.usecase.GetTrackedGeofencesToShowByPostalCode;
import ru.welreza.feature.notification.BaseNotification;
import ru.welreza.feature.notification.NotificationInfo;
import ru.welreza.feature.notification.OnNotificationPreparedCallback;

public class GeofenceTransitionsJobIntentService extends JobIntentService {
    /**
     * JobIntentService expects one fixed job ID per service class, so every enqueue here uses this
     * value.
     */
    private static final int JOB_ID = 575;

    /**
     * One use-case instance serves all postcodes of an event, so setPostalCode must come right
     * before each createObservable call.
     */
    GetTrackedGeofencesToShowByPostalCode geofencesToShowUseCase;
    BaseNotification notification;
    NotificationPreferences notificationPreferences;

    /**
     * Callable from a receiver; the event intent becomes the work item that onHandleWork receives.
     */
    public static void enqueue(Context context, Intent event) {
        enqueueWork(context, GeofenceTransitionsJobIntentService.class, JOB_ID, event);
    }

    /**
     * Passes this service as the Context when showing the notification for one postcode.
     */
    private void handleTriggeredGeofences(String postcode, ArrayList<TrackedGeofence> geofences) {
        showArrivalNotification(this, postcode, geofences);
    }

    /**
     * Builds a service PendingIntent that carries the postcode and the numeric ShowAgainType code;
     * StorageGeofencesUpdateService reads both back from the extras.
     */
    private PendingIntent createUpdatePendingIntent(Context context, String postcode, ShowAgainType showAgainType) {
        Intent intent = new Intent(context, StorageGeofencesUpdateService.class);
        intent.putExtra(StorageGeofencesUpdateService.EXTRA_SHOW_AGAIN_TYPE, showAgainType.getCode());
        intent.putExtra(StorageGeofencesUpdateService.EXTRA_POSTCODE, postcode);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so each
        // postcode and type gets its own request code.
        int requestCode = (postcode + ":" + showAgainType.getCode()).hashCode();
        return PendingIntentHelper.Companion.getServicePendingIntent(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT, false);
    }

    private void showArrivalNotification(Context context, String postcode, List<TrackedGeofence> list) {
        // Hashing the postcode gives a stable ID. A later arrival at the same postcode therefore
        // replaces this notification, and StorageGeofencesUpdateService.cancelNotification can
        // remove it with the same hash.
        final int notificationId = postcode.hashCode();

        String singleBarcode = null;
        String text;
        // With one geofence the text names the item, or its barcode when the name is null, and the
        // barcode is passed on so a tap opens that geofence. For example, an item named "Boots"
        // gives the one-arrived string, a space, then "Boots". With two or more geofences the
        // barcode stays null and a tap opens the list.
        if (list.size() == 1) {
            TrackedGeofence trackedGeofence = list.get(0);
            singleBarcode = trackedGeofence.getBarcode();
            String name = trackedGeofence.getItemName() != null ? trackedGeofence.getItemName() : singleBarcode;
            text = context.getString(R.string.notification_geofence_one_arrived) + " " + name;
        } else {
            text = context.getString(R.string.notification_geofence_few_arrived);
        }

        // задаем обработчики нажатий на кнопки уведомления
        final Intent notificationIntent = GeofenceNotificationReceiver.createIntent(
                context,
                this.createUpdatePendingIntent(context, postcode, ShowAgainType.ThreeDays.INSTANCE),
                singleBarcode
        );

        // The notification is described as data here; BaseNotification turns it into a builder
        // later in prepareNotification.
        final NotificationInfo notificationInfo = new NotificationInfo();
        notificationInfo.setVisibility(notificationId);
        notificationInfo.setContentText(context.getString(R.string.notification_common_title));
        notificationInfo.setBigText(text);
        // notificationId doubles as the request code, so each postcode keeps its own tap
        // PendingIntent under FLAG_UPDATE_CURRENT. The ThreeDays intent wrapped in it has the same
        // postcode and type as the delete intent below, so both resolve to the same request code.
        notificationInfo.setContentIntent(PendingIntentHelper.Companion.getBroadcastIntent(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT, false));
        notificationInfo.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationInfo.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        notificationInfo.setProgress(R.drawable.ic24_postal_box_default);

        // Action buttons are added once the builder is ready: next day, never, and three days for
        // the delete intent (the notification swiped away).
        notification.prepareNotification(notificationInfo, new OnNotificationPreparedCallback() {
            @Override
            public void onPrepared(NotificationCompat.Builder builder, int id) {
                // Action buttons have no icon (0). "Next day" and "cancel" send NextDay and Never
                // for this postcode.
                builder.addAction(0, context.getString(R.string.notification_geofence_next_day),
                        pendingIntentFor(GeofenceTransitionsJobIntentService.this, context, postcode, ShowAgainType.NextDay.INSTANCE));
                builder.addAction(0, context.getString(R.string.notification_geofence_cancel),
                        pendingIntentFor(GeofenceTransitionsJobIntentService.this, context, postcode, ShowAgainType.Never.INSTANCE));
                builder.setDeleteIntent(
                        pendingIntentFor(GeofenceTransitionsJobIntentService.this, context, postcode, ShowAgainType.ThreeDays.INSTANCE)
                );
            }
        });
    }

    /**
     * Static bridge used from the anonymous callback; it calls createUpdatePendingIntent on the
     * given service.
     */
    static PendingIntent pendingIntentFor(GeofenceTransitionsJobIntentService service, Context context, String postcode, ShowAgainType showAgainType) {
        return service.createUpdatePendingIntent(context, postcode, showAgainType);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // fromIntent can return null for an intent that is not a geofencing event. Such intents,
        // and events that report an error, are dropped without a notification.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent == null || geofencingEvent.hasError()) {
            return;
        }
        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

        // When sound is disabled in notification preferences, every triggering geofence is skipped
        // and no notification is shown.
        if (notificationPreferences.isSoundEnabled()) {
            for (final Geofence geofence : triggeringGeofences) {
                // The request ID is the postal code, because GoogleGeofencesUpdateService
                // registers each geofence under its postal code.
                final String postcode = geofence.getRequestId();

                geofencesToShowUseCase.setPostalCode(postcode);
                // Each list emitted for a postcode becomes one notification keyed by that
                // postcode.
                geofencesToShowUseCase
                        .createObservable()
                        .subscribe(trackedGeofences -> handleTriggeredGeofences(postcode, trackedGeofences));
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final Context appContext = getApplicationContext();
        // Must run before onHandleWork, which reads all three injected fields.
        GeofencesComponent.create(appContext).injectGeofenceTransitionsJobIntentService(this);
    }
}
