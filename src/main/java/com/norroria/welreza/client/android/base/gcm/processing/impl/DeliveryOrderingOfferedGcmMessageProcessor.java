/*
 * Turns a "RPO_COURIER_DELIVERY_AVAILABLE" push into a notification that opens the named item's
 * details. process treats the message id as a barcode and keys the notification by its hash in the
 * delivery ordering group, with expanded text. It pairs the notification with a
 * DeliveryOrderingNotificationEvent for that barcode. The steps match the evaluation processor
 * except for the group name and the event type.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.norroria.welreza.client.android.base.event.notification.DeliveryOrderingNotificationEvent;
import com.norroria.welreza.client.android.base.gcm.processing.GcmMessageProcessor;
import com.norroria.welreza.client.android.base.notification.NotificationInfo;
import com.norroria.welreza.client.android.ui.main.MainActivity;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The processor of a "RPO_COURIER_DELIVERY_AVAILABLE" GCM message type.
 */
@Singleton
public final class DeliveryOrderingOfferedGcmMessageProcessor extends GcmMessageProcessor {

	@Inject
	public DeliveryOrderingOfferedGcmMessageProcessor(@NonNull Context context) {
		super(context);
	}

	@NonNull
	@Override
	public Result process(@NonNull Bundle data) {
		String barcode = extractId(data);
		String title = extractTitle(data);
		String text = extractText(data);

		NotificationInfo.Builder notificationInfoBuilder = makeDefaultNotificationBuilder();

		// Because the id is the barcode's hash, a second push for the same barcode reuses one
		// notification slot and one request code. A different group keeps these notifications
		// apart from evaluation ones.
		notificationInfoBuilder.setId(barcode.hashCode()).setContentTitle(title).setContentText(text)
				.setNotificationGroup("com.norroria.welreza.client.android.DELIVERY_ORDERING")
				.setContentIntent(makeIntent(barcode))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(text));

		return new GcmMessageProcessor.Result(notificationInfoBuilder.build(),
				new DeliveryOrderingNotificationEvent(barcode));
	}

	private PendingIntent makeIntent(@NonNull String barcode) {
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
		// The stack is rooted at the main screen, so pressing back from the item details returns
		// there.
		stackBuilder.addNextIntent(MainActivity.getLaunchIntent(mContext, 0));
		stackBuilder.addNextIntent(TrackedItemDetailsActivity.makeLaunchIntent(mContext, barcode, true, true, false));
		// FLAG_CANCEL_CURRENT cancels an earlier matching PendingIntent with the same request
		// code, so the tap uses the latest intents.
		return stackBuilder.getPendingIntent(barcode.hashCode(), PendingIntent.FLAG_CANCEL_CURRENT);
	}
}
