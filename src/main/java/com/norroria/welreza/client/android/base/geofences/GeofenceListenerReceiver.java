/*
 * Receives geofence transition broadcasts, logs the raw intent and hands it unchanged to
 * GeofenceTransitionsJobIntentService.
 */
package com.norroria.welreza.client.android.base.geofences;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import analytics.Analytics;

import logging.CrashLogger;

/**
 * Здесь принимаем алерты о входе/выходе в область геофенсинга
 */
public class GeofenceListenerReceiver extends BroadcastReceiver {
    private static final String GEOFENCE_LISTENER_TAG = CrashLogger.makeTag(GeofenceListenerReceiver.class);

    @SuppressLint("CheckResult")
    @Override
    public void onReceive(final Context context, Intent intent) {
        Analytics.log(GEOFENCE_LISTENER_TAG, "TrackedGeofence triggered with intent: " + intent);
        // Parsing and repository lookups run in that job service's background work rather than in
        // onReceive, which runs on the main thread under a short time limit.
        GeofenceTransitionsJobIntentService.enqueue(context, intent);
    }
}
