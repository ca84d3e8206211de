/*
 * Dagger factory for IsNotificationSoundEnabled that pulls NotificationPreferences from its
 * provider on each get() and passes them to a new use case. Two get() calls therefore give two
 * separate instances. create() only wraps the provider.
 */
package ru.welreza.android.domain.usecase.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.NotificationPreferences;

public final class IsNotificationSoundEnabled_Factory implements Factory<IsNotificationSoundEnabled> {
  private final Provider<NotificationPreferences> notificationPreferencesProvider;

  public IsNotificationSoundEnabled_Factory(
      Provider<NotificationPreferences> notificationPreferencesProvider) {
    // This is enforced only with assertions enabled; without them a null provider fails later,
    // inside get().
    assert notificationPreferencesProvider != null;
    this.notificationPreferencesProvider = notificationPreferencesProvider;
  }

  @Override
  public IsNotificationSoundEnabled get() {
    return new IsNotificationSoundEnabled(notificationPreferencesProvider.get());
  }

  public static Factory<IsNotificationSoundEnabled> create(
      Provider<NotificationPreferences> notificationPreferencesProvider) {
    return new IsNotificationSoundEnabled_Factory(notificationPreferencesProvider);
  }
}
