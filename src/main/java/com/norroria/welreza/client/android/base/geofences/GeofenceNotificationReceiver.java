/*
 * Handles taps on the geofence arrival notification: it first fires the service pending intent
 * carried in the tap intent, then opens the app's screens. createIntent packs that pending intent
 * and an optional barcode into an explicit intent for this receiver, and onReceive unpacks both.
 */
package com.norroria.welreza.client.android.base.geofences;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import com.norroria.welreza.client.android.ui.main.MainActivity;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity;

import logging.CrashLogger;

/**
 * Принимаем клики по уведомлению
 */
public class GeofenceNotificationReceiver extends BroadcastReceiver {
    private static final String EXTRA_SERVICE_PENDING_INTENT = "EXTRA_SERVICE_PENDING_INTENT";
    private static final String EXTRA_BARCODE = "EXTRA_BARCODE";

    private static final String GEOFENCE_NOTIFICATION_TAG = CrashLogger.makeTag(GeofenceNotificationReceiver.class);

    public static Intent createIntent(Context context, PendingIntent servicePendingIntent, String barcode) {
        Intent intent = new Intent(context, GeofenceNotificationReceiver.class);
        intent.putExtra(EXTRA_SERVICE_PENDING_INTENT, servicePendingIntent);
        intent.putExtra(EXTRA_BARCODE, barcode);
        return intent;
    }


    /**
     * With a barcode the stack holds MainActivity followed by TrackedItemDetailsActivity for that
     * item; a null barcode, as sent when several items share the office, leaves only MainActivity.
     */
    private void showArrivalNotification(Context context, String barcode) {
        if (barcode != null) {
            TaskStackBuilder.create(context).a(MainActivity.getStartIntent(context, 0))
                    .a(TrackedItemDetailsActivity.Companion.createIntent(context, barcode, true, true, false)).k();
        } else {
            TaskStackBuilder.create(context).a(MainActivity.getStartIntent(context, 0)).k();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PendingIntent pendingIntent = intent.getParcelableExtra(EXTRA_SERVICE_PENDING_INTENT);

        try {
            // The screens below are still opened when the pending intent has been cancelled; the
            // exception is only logged.
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            CrashLogger.logHandled(GEOFENCE_NOTIFICATION_TAG, e.getMessage(), e);
        }

        String barcode = intent.getStringExtra(EXTRA_BARCODE);
        showArrivalNotification(context, barcode);
    }

}
