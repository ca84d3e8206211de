/*
 * Turns the data bundle of one incoming GCM message into a notification description paired with an
 * event. Subclasses read the id, title and text through the extract helpers and start from
 * makeDefaultNotificationBuilder for the shared title, icon and sound. They then override what
 * they need and wrap both outputs in a Result. The only state is the context handed in at
 * construction.
 */
package com.norroria.welreza.client.android.base.gcm.processing;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.event.notification.NotificationEvent;
import com.norroria.welreza.client.android.base.notification.NotificationInfo;

/**
 * Base class for processors of incoming GCM messages.
 */
public abstract class GcmMessageProcessor {
	/**
	 * Context used here for string resources and by subclasses for building launch intents.
	 */
	protected final Context mContext;
	
	protected GcmMessageProcessor(@NonNull Context context) {
		mContext = context;
	}
	
	@NonNull
	protected String extractId(@NonNull Bundle data) {
		// Bundle.getString with a default returns the empty string when the key is absent or
		// mapped to null, so callers never receive null.
		return data.getString("id", "");
	}
	
	@NonNull
	protected String extractTitle(@NonNull Bundle data) {
		return data.getString("title", "");
	}
	
	@NonNull
	protected String extractText(@NonNull Bundle data) {
		return data.getString("text", "");
	}
	
	@NonNull
	protected String getDefaultContentTitle() {
		return mContext.getString(R.string.notification_common_title);
	}
	
	@NonNull
	protected Uri getDefaultSound() {
		return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
	}
	
	protected int getDefaultIconId() {
		return R.drawable.ic_notification;
	}
	
	@NonNull
	protected NotificationInfo.Builder makeDefaultNotificationBuilder() {
		NotificationInfo.Builder notificationInfoBuilder = new NotificationInfo.Builder();
		
		notificationInfoBuilder.setContentTitle(getDefaultContentTitle());
		notificationInfoBuilder.setIconId(getDefaultIconId());
		notificationInfoBuilder.setSound(getDefaultSound());
		
		return notificationInfoBuilder;
	}
	
	/**
	 * Processes a single incoming GCM message.
	 *
	 * @param data Data of the incoming GCM message
	 * @return a wrapper of processing results
	 */
	@NonNull
	public abstract Result process(@NonNull Bundle data);
	
	/**
	 * Wraps a processing result of a single GCM message.
	 */
	public final class Result {
		/**
		 * Result is an inner class, so each instance is bound to the processor that built it;
		 * subclasses create it implicitly through their own instance.
		 */
		public final NotificationInfo notificationInfo;
		public final NotificationEvent notificationEvent;
		
		public Result(@NonNull NotificationInfo notificationInfo, @NonNull NotificationEvent notificationEvent) {
			this.notificationInfo = notificationInfo;
			this.notificationEvent = notificationEvent;
		}
	}
}
