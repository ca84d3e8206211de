/*
 * Dagger members injector for RefreshReceiver that sets its three package-private fields, namely
 * notification preferences, the push token use case and the geofence helper. injectMembers
 * resolves one provider per field and delegates to a matching static setter. The setters can also
 * be called directly with ready values.
 */
package com.norroria.welreza.client.android.base.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.usecase.ns.SendPushToken;

@QualifierMetadata
@DaggerGenerated
public final class RefreshReceiver_MembersInjector implements MembersInjector<RefreshReceiver> {
  @Override
  public void injectMembers(RefreshReceiver instance) {
    // The fields are set in this order, first the preferences, then the push token use case, then
    // the geofence helper. Each value comes from a provider resolved at this moment.
    injectNotificationPreferences(instance, notificationPreferencesProvider.get());
    injectSendPushToken(instance, sendPushTokenProvider.get());
    injectGeofenceHelper(instance, geofenceHelperProvider.get());
  }

  /**
   * Writes the package-private field directly, so this injector must share the receiver's package.
   */
  public static void injectNotificationPreferences(RefreshReceiver instance,
      NotificationPreferences notificationPreferences) {
    instance.notificationPreferences = notificationPreferences;
  }

  public static void injectSendPushToken(RefreshReceiver instance, SendPushToken sendPushToken) {
    instance.sendPushToken = sendPushToken;
  }

  public static void injectGeofenceHelper(RefreshReceiver instance, GeofenceHelper geofenceHelper) {
    instance.geofenceHelper = geofenceHelper;
  }

  /**
   * These three providers line up with the three setters. Each is resolved again on every
   * injectMembers call.
   */
  private final Provider<NotificationPreferences> notificationPreferencesProvider;

  private final Provider<SendPushToken> sendPushTokenProvider;

  private final Provider<GeofenceHelper> geofenceHelperProvider;

  /**
   * Stores the providers without resolving any, so dependency lookup waits until injection.
   */
  public RefreshReceiver_MembersInjector(
      Provider<NotificationPreferences> notificationPreferencesProvider,
      Provider<SendPushToken> sendPushTokenProvider,
      Provider<GeofenceHelper> geofenceHelperProvider) {
    this.notificationPreferencesProvider = notificationPreferencesProvider;
    this.sendPushTokenProvider = sendPushTokenProvider;
    this.geofenceHelperProvider = geofenceHelperProvider;
  }

}
