/*
 * Holds the data for one notification in a mutable bean. The constructor is private, so instances
 * come only from the nested Builder, which writes the fields directly. build() returns the very
 * object the builder has been filling rather than a copy. Setters on the built object can change
 * it afterwards. Content title and text have package-private getters, so only code in this package
 * reads them.
 */
package com.norroria.welreza.client.android.base.notification;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.core.app.NotificationCompat;

public class NotificationInfo {
	/**
	 * Stays 0 unless setId is called on the bean or the builder.
	 */
	private int mId;
	@NonNull
	private String mContentTitle = "";
	@NonNull
	private String mContentText = "";
	@NonNull
	private NotificationCompat.Style mStyle;
	@Nullable
	private PendingIntent mContentIntent;
	/**
	 * Icon resource id; left at 0 unless set.
	 */
	private int mIconId;
	@Nullable
	private Uri mSound;
	private boolean mHasDirectReply;
	@Nullable
	private Bundle mExtraData;
	/**
	 * Default group key, used unless the builder or setter replaces it.
	 */
	@NonNull
	private String mNotificationGroup = "com.norroria.welreza.client.android.CHAT";

	private NotificationInfo() {
		// The default style captures the content text at construction time, when it is still the
		// empty string. Setting the text later leaves this style unchanged, so callers that want
		// the expanded text shown must pass their own style.
		mStyle = new NotificationCompat.BigTextStyle().bigText(mContentText);
	}

	public int getId() {
		return mId;
	}

	public void setId(final int id) {
		mId = id;
	}

	@NonNull
	String getContentTitle() {
		return mContentTitle;
	}

	public void setContentTitle(@NonNull final String contentTitle) {
		mContentTitle = contentTitle;
	}

	@NonNull
	String getContentText() {
		return mContentText;
	}

	public void setContentText(@NonNull final String contentText) {
		mContentText = contentText;
	}

	@Nullable
	PendingIntent getContentIntent() {
		return mContentIntent;
	}

	public void setContentIntent(@Nullable final PendingIntent contentIntent) {
		mContentIntent = contentIntent;
	}

	public int getIconId() {
		return mIconId;
	}

	public void setIconId(final int iconId) {
		mIconId = iconId;
	}

	@Nullable
	public Uri getSound() {
		return mSound;
	}

	public void setSound(@Nullable final Uri sound) {
		mSound = sound;
	}

	@NonNull
	public NotificationCompat.Style getStyle() {
		return mStyle;
	}

	public void setStyle(@NonNull final NotificationCompat.Style style) {
		mStyle = style;
	}

	public boolean hasDirectReply() {
		return mHasDirectReply;
	}

	public void setHasDirectReply(final boolean hasDirectReply) {
		mHasDirectReply = hasDirectReply;
	}

	@NonNull
	public String getNotificationGroup() {
		return mNotificationGroup;
	}

	public void setNotificationGroup(@NonNull final String notificationGroup) {
		mNotificationGroup = notificationGroup;
	}

	@Nullable
	public Bundle getExtraData() {
		return mExtraData;
	}

	public void setExtraData(@Nullable final Bundle extraData) {
		mExtraData = extraData;
	}

	public static class Builder {
		/**
		 * Created once in the Builder constructor; every setter writes into this same object.
		 */
		private NotificationInfo mNotificationInfo;

		public Builder() {
			mNotificationInfo = new NotificationInfo();
			mNotificationInfo.mContentTitle = "";
		}

		public Builder setId(int id) {
			mNotificationInfo.mId = id;
			return this;
		}

		public Builder setContentText(@NonNull String contentText) {
			mNotificationInfo.mContentText = contentText;
			return this;
		}

		public Builder setContentTitle(@NonNull String contentTitle) {
			mNotificationInfo.mContentTitle = contentTitle;
			return this;
		}

		/**
		 * Same effect as setContentText: both write the content text field, so whichever is called
		 * last wins.
		 */
		public Builder setContent(@NonNull String contentText) {
			mNotificationInfo.mContentText = contentText;
			return this;
		}

		public Builder setContentIntent(@Nullable PendingIntent contentIntent) {
			mNotificationInfo.mContentIntent = contentIntent;
			return this;
		}

		public Builder setIconId(int iconId) {
			mNotificationInfo.mIconId = iconId;
			return this;
		}

		public Builder setSound(@Nullable Uri soundUri) {
			mNotificationInfo.mSound = soundUri;
			return this;
		}

		public Builder setHasDirectReply(boolean hasDirectReply) {
			mNotificationInfo.mHasDirectReply = hasDirectReply;
			return this;
		}

		public Builder setNotificationGroup(@NonNull String notificationGroup) {
			mNotificationInfo.mNotificationGroup = notificationGroup;
			return this;
		}

		public Builder setExtraData(@Nullable Bundle extraData) {
			mNotificationInfo.mExtraData = extraData;
			return this;
		}

		public Builder setStyle(@NonNull NotificationCompat.Style style) {
			mNotificationInfo.mStyle = style;
			return this;
		}

		/**
		 * Returns the builder's own instance, so one Builder should produce one notification.
		 * Further setter calls on the builder change the object already returned.
		 */
		public NotificationInfo build() {
			return mNotificationInfo;
		}
	}
}
