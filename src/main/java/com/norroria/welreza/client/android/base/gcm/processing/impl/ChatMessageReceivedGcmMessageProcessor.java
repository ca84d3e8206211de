/*
 * Turns a chat message push into a notification that opens the chat it belongs to. process reads
 * the chat id, title and text, then builds a notification keyed by the id's hash with direct
 * reply, a chat group, expanded text and the chat id in its extras. It pairs that notification
 * with a ChatMessageNotificationEvent for the same chat. makeIntent supplies the tap action as a
 * back stack of main screen, chat list and chat.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.norroria.welreza.client.android.base.event.notification.ChatMessageNotificationEvent;
import com.norroria.welreza.client.android.base.gcm.processing.GcmMessageProcessor;
import com.norroria.welreza.client.android.base.notification.NotificationInfo;
import com.norroria.welreza.client.android.ui.chat.ChatListActivity;
import com.norroria.welreza.client.android.ui.chat.detail.ChatActivity;
import com.norroria.welreza.client.android.ui.main.MainActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The processor of a "CHAT_MESSAGE" GCM message type.
 */
@Singleton
public final class ChatMessageReceivedGcmMessageProcessor extends GcmMessageProcessor {

	/**
	 * Key of the chat id inside the notification's extra data bundle.
	 */
	public static final String EXTRA_CHAT_ID = "chatId";

	@Inject
	public ChatMessageReceivedGcmMessageProcessor(@NonNull Context context) {
		super(context);
	}

	@NonNull
	@Override
	public Result process(@NonNull Bundle data) {
		String chatId = extractId(data);
		String title = extractTitle(data);
		String text = extractText(data);

		NotificationInfo.Builder notificationInfoBuilder = makeDefaultNotificationBuilder();

		Bundle extraData = new Bundle();
		extraData.putString(EXTRA_CHAT_ID, chatId);

		// chatId.hashCode() serves as both the notification id and the pending intent request
		// code, so messages for one chat share one notification slot. The bundle's title replaces
		// the default title.
		notificationInfoBuilder.setId(chatId.hashCode()).setContentTitle(title).setContentText(text)
				.setHasDirectReply(true)
				.setNotificationGroup("com.norroria.welreza.client.android.CHAT")
				.setContentIntent(makeIntent(chatId))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(text))
				.setExtraData(extraData);

		return new GcmMessageProcessor.Result(notificationInfoBuilder.build(), new ChatMessageNotificationEvent(chatId));
	}

	private PendingIntent makeIntent(@NonNull String chatId) {
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
		// Intents are added root first, so pressing back from the chat returns to the chat list
		// and then to the main screen.
		stackBuilder.addNextIntent(MainActivity.getLaunchIntent(mContext, 2));
		stackBuilder.addNextIntent(ChatListActivity.makeLaunchIntent(mContext));
		stackBuilder.addNextIntent(ChatActivity.makeLaunchIntent(mContext, chatId));
		// FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent with this request code,
		// so a tap always uses the newest stack.
		return stackBuilder.getPendingIntent(chatId.hashCode(), PendingIntent.FLAG_CANCEL_CURRENT);
	}
}
