/*
 * Turns geofence entry events into arrival notifications. onHandleWork reads the triggering
 * geofences and, when the geofencing toggle is on, loads the tracked items for each geofence
 * request id, which is a postal code, and passes them to showArrivalNotification. Each
 * notification is keyed by the postal code and carries three pending intents to
 * StorageGeofencesUpdateService that differ only by show-again type; the tap itself goes through
 * GeofenceNotificationReceiver, which fires the default-type one. The injected fields are filled
 * in onCreate and used from onHandleWork.
 */
package com.norroria.welreza.client.android.base.geofences;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.norroria.welreza.client.android.MobileApplication;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.helper.PendingIntentHelper;

import features.FeatureToggles;

import notification.NotificationBuilder;
import notification.NotificationHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import geofence.Geofence2;
import geofence.ShowAgainType;

import repository.TrackedGeofencesRepository;

/**
 * Вход/выход в зону геофенса обнаружен
 */
@SuppressWarnings("WeakerAccess")
public class GeofenceTransitionsJobIntentService extends JobIntentService {

    @Inject
    TrackedGeofencesRepository trackedGeofencesRepository;

    @Inject
    NotificationHelper notificationHelper;

    @Inject
    FeatureToggles featureToggles;


    private PendingIntent createActionPendingIntent(Context context, String postcode, ShowAgainType showAgainType) {
        Intent serviceActionIntent = new Intent(context, StorageGeofencesUpdateService.class);
        serviceActionIntent.putExtra(StorageGeofencesUpdateService.EXTRA_SHOW_AGAIN_TYPE, showAgainType.getCode());
        serviceActionIntent.putExtra(StorageGeofencesUpdateService.EXTRA_POSTCODE, postcode);

        // Each postcode and show-again type pair gets its own request code, the hash of the
        // postcode, a colon and the type code. Intents that differ only in extras count as the
        // same PendingIntent, so with FLAG_UPDATE_CURRENT a shared request code would let the
        // last-built action overwrite the extras of the others.
        int requestCode = (postcode + ":" + showAgainType.getCode()).hashCode();
        return PendingIntentHelper.INSTANCE.getService(context, requestCode, serviceActionIntent, PendingIntent.FLAG_UPDATE_CURRENT, false);
    }

    private void showArrivalNotification(final Context context, final String postcode, List<Geofence2> trackedGeofences) {
        // The same postcode hash is what StorageGeofencesUpdateService cancels, so a repeated
        // arrival at one office replaces the earlier notification instead of adding another.
        int notificationId = postcode.hashCode();

        String text;
        String barcode = null;

        // Only a single item gets a named message and a barcode; an empty list and a list of two
        // or more both fall to the generic text with no barcode.
        if (trackedGeofences.size() == 1) {
            Geofence2 trackedGeofence = trackedGeofences.get(0);
            barcode = trackedGeofence.getBarcode();
            String name = (trackedGeofence.getName() != null) ? trackedGeofence.getName() : barcode;
            text = context.getString(R.string.notification_geofence_one_arrived) + " " + name;
        } else {
            text = context.getString(R.string.notification_geofence_few_arrived);
        }

        Intent pendingIntent = GeofenceNotificationReceiver.createIntent(context, createActionPendingIntent(context, postcode, ShowAgainType.DefaultType.INSTANCE), barcode);

        NotificationBuilder notificationBuilder = new NotificationBuilder();
        notificationBuilder.setId(notificationId);
        notificationBuilder.setTitle(context.getString(R.string.notification_common_title));
        notificationBuilder.setText(text);
        // The content intent's request code is the notification id, so each office keeps its own
        // tap intent.
        notificationBuilder.setContentIntent(PendingIntentHelper.INSTANCE.getBroadcast(context, notificationId, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT, false));
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().h(text));
        notificationBuilder.setSmallIcon((R.drawable.ic24_postal_box_default));

        notificationHelper.show(notificationBuilder, new NotificationHelper.NotificationActionsCallback() {
            @Override
            public void addActions(NotificationCompat.Builder builder, int notificationId) {
                builder.addAction(0, context.getString(R.string.notification_geofence_next_day),
                        createActionPendingIntent(context, postcode, ShowAgainType.NextDayType.INSTANCE));
                builder.addAction(0, context.getString(R.string.notification_geofence_cancel),
                        createActionPendingIntent(context, postcode, ShowAgainType.CancelType.INSTANCE));
                builder.o(createActionPendingIntent(context, postcode, ShowAgainType.DefaultType.INSTANCE));
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onHandleWork(Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null || event.hasError()) {
            return;
        }
        List<Geofence> triggeringGeofences = event.getTriggeringGeofences();
        if (featureToggles.isGeofencingEnabled()) {
            for (final Geofence geofence : triggeringGeofences) {
                final String geofenceRequestId = geofence.getRequestId();

                // One subscription per triggering geofence, so entering two offices at once can
                // produce two notifications.
                trackedGeofencesRepository.getTrackedGeofences(geofenceRequestId)
                        .asObservable().subscribe(trackedGeofences -> onGeofencesTriggered(geofenceRequestId, trackedGeofences));
            }
        }
    }

    @Override
    public void onCreate() {
        // Injection has to follow super.onCreate and precede any handled work, since onHandleWork
        // dereferences featureToggles and the repository.
        super.onCreate();
        ((MobileApplication) getApplicationContext())
                .getAppComponent().injectGeofenceTransitionsService(this);
    }

    public static void enqueue(Context context, Intent intent) {
        // 575 is the fixed job id JobIntentService requires for all work enqueued to this class.
        enqueueWork(context, GeofenceTransitionsJobIntentService.class, 575, intent);
    }

    private void onGeofencesTriggered(String geofenceRequestId, ArrayList trackedGeofences) throws Exception {
        showArrivalNotification(this, geofenceRequestId, trackedGeofences);
    }

}
