/*
 * Declares what a notifications settings screen offers the code that drives it. This covers
 * reading and writing the auto-add flag, the email fields and the geofence, sound and silent-mode
 * switches, moving between progress, content and error states, opening subscription dialogs and
 * firing analytics events. It also holds the int constants that encode the email subscription
 * state.
 */
package com.norroria.welreza.client.android.ui.setting.notifications;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface NotificationsView extends ApiCheckerView{

	void setAutoAddState(boolean autoAddState);
	
	/**
	 * The boxed Boolean lets an implementation return null as a value distinct from false.
	 */
	@Nullable
	Boolean getAutoAddState();

	@Nullable
	String getVisibleEmail();

	@Nullable
	String getInsertedEmail();

	@Nullable
	String getEmail();

	void setVisibleEmail(@NonNull String email);

	void setInsertedEmail(@NonNull String email);

	void setEmail(@Nullable String email);

	void setGeofencesEnable(boolean enable);

	void setSoundEnable(boolean enable);

	void setEmailSubscriptionState(@EmailSubscriptionState int emailSubscriptionState);

	/**
	 * The getter carries no EmailSubscriptionState annotation, so lint does not check callers that
	 * compare its result against the six constants.
	 */
	int getEmailSubscriptionState();

	void showProgressUpdateEmail(boolean show);
	
	void showSubscribeDialog();

	void showUnsubscribeDialog();

	void showChangeEmailDialog();

	void showProgressUnSubscribeSignedIn(boolean show);

	void showInvalidEmailError();

	void showSendAgain();

	void sendAgainButtonAnalyticEvent();

	void showContentProgress();

	void showContent();

	void showConnectionError();

	void showError();

	void showSubscriptionError();

	void showNotSubscribedView();

	void showSignedInView(boolean isUnsubscribeStart);

	void updateSilentModeTime(int hourFrom, int hourTo);

	void setSilentModeEnable(boolean enable);

	void requestLocationPermission();

	void showGeofenceProgress(boolean show);

	void setAutoAddVisible(boolean visible);

	void showProgressAutoAdd(boolean show);


	/**
	 * With SOURCE retention the annotation is dropped after compilation. It only lets lint flag
	 * ints passed to setEmailSubscriptionState that are not one of the constants below, and any
	 * int still compiles and passes at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({STATE_SUBSCRIBED_CONFIRMED,
			STATE_SUBSCRIBED,
			STATE_NOT_SUBSCRIBED,
			STATE_SUBSCRIBED_SIGNED_IN,
			STATE_NOT_SUBSCRIBED_SIGNED_IN,
			STATE_UNSPECIFIED})
	@interface EmailSubscriptionState {}

	/**
	 * The values run from 1 to 6 with no zero, so an int that was never assigned (0) matches none
	 * of them, not even STATE_UNSPECIFIED.
	 */
	int STATE_SUBSCRIBED_CONFIRMED = 1;

	int STATE_SUBSCRIBED = 2;

	int STATE_NOT_SUBSCRIBED = 3;

	int STATE_SUBSCRIBED_SIGNED_IN = 4;

	int STATE_NOT_SUBSCRIBED_SIGNED_IN = 5;

	int STATE_UNSPECIFIED = 6;

	void showSubscribedConfirmedView(@NonNull String email);

	void unsubscribeButtonAnalyticEvent();

	void showSubscribedView(@NonNull String email);

	void subscribeButtonAnalyticEvent();

	void showEmailInserted();

}
