/*
 * Turns a push-message bundle about a tracked item's status change into a notification description
 * plus an event carrying the item's barcode. process reads id, title and text through the base
 * class's extractors and fills the base class's default notification builder. makeIntent builds
 * the tap action as a two-screen back stack from the context the base class holds. The barcode's
 * hash is used both as the notification id and as the pending intent's request code, so every
 * message for the same barcode gets the same id and request code.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.norroria.welreza.client.android.base.event.notification.TrackedItemStatusNotificationEvent;
import com.norroria.welreza.client.android.base.gcm.processing.GcmMessageProcessor;
import com.norroria.welreza.client.android.base.notification.NotificationInfo;
import com.norroria.welreza.client.android.ui.main.MainActivity;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class TrackingItemStatusChangedGcmMessageProcessor extends GcmMessageProcessor {

    @Inject
    public TrackingItemStatusChangedGcmMessageProcessor(@NonNull Context context) {
        super(context);
    }

    @Override
    @NonNull
    public GcmMessageProcessor.Result process(@NonNull Bundle data) {
        // extractId must return non-null here, because its hashCode is taken twice below.
        String barcode = extractId(data);
        String title = extractTitle(data);
        String text = extractText(data);

        NotificationInfo.Builder notificationInfoBuilder = makeDefaultNotificationBuilder();

        // Two different barcodes whose strings hash to the same int also share one notification id
        // and one pending-intent slot.
        notificationInfoBuilder
                .setId(barcode.hashCode())
                .setContentTitle(title)
                .setContentText(text)
                .setNotificationGroup("com.norroria.welreza.client.android.TRACKING_STATUS_CHANGED")
                .setContentIntent(makeIntent(barcode))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text));

        // The event carries only the barcode, not the title or text.
        return new Result(
                notificationInfoBuilder.build(),
                new TrackedItemStatusNotificationEvent(barcode)
        );
    }

    private PendingIntent makeIntent(@NonNull String barcode) {
        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);

        // The main screen is added first, so pressing back from the details screen opened by the
        // notification lands on it rather than leaving the app.
        stackBuilder.addNextIntent(MainActivity.getLaunchIntent(mContext, 0));
        stackBuilder.addNextIntent(TrackedItemDetailsActivity.makeLaunchIntent(mContext, barcode, true, true, false));

        // FLAG_CANCEL_CURRENT cancels an existing pending intent with the same request code and
        // creates a new one, so the extras from the newest message for this barcode are used.
        return stackBuilder.getPendingIntent(barcode.hashCode(), PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
