/*
 * Broadcast receiver that logs each intent it receives, injects its dependencies and then runs two
 * refresh steps. It resends the push token through an observable and clears geofences through the
 * helper. It does this for every intent it receives, whatever the action.
 */
package com.norroria.welreza.client.android.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norroria.welreza.client.android.di.component.PresentationComponentKt;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.usecase.ns.SendPushToken;
import ru.welreza.android.logger.Logger;

public class RefreshReceiver extends BroadcastReceiver {
    private static final String TAG = "RefreshReceiver";

    NotificationPreferences notificationPreferences;

    SendPushToken sendPushToken;

    GeofenceHelper geofenceHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The message is given as a lambda, so the action is read only when the Logger calls it.
        Logger.info(TAG, () -> "Intent with action: " + intent.getAction() + " received");

        // Must come before the next two steps, because sendPushToken and geofenceHelper stay null
        // until this injection.
        PresentationComponentKt.getPresentationComponent(context).injectRefreshReceiver(this);

        // Subscribing starts the send, and onReceive returns without waiting for it to complete.
        sendPushToken.createObservable()
                .subscribe();

        // Runs right after the subscribe call, without waiting for the token send to finish.
        geofenceHelper.clearGeofences();
    }
}
