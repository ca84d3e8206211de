/*
 * Dagger factory for EnableNotificationSound. create wraps the provider, and each get call takes
 * one NotificationPreferences from it and passes it to newInstance, which calls the constructor. A
 * new EnableNotificationSound is built per get call, and the provider decides whether the
 * preferences object is shared.
 */
package ru.welreza.android.domain.usecase.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.NotificationPreferences;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnableNotificationSound_Factory implements Factory<EnableNotificationSound> {
  private Provider<NotificationPreferences> preferencesProvider;

  public EnableNotificationSound_Factory(Provider<NotificationPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static EnableNotificationSound_Factory create(
      Provider<NotificationPreferences> preferencesProvider) {
    return new EnableNotificationSound_Factory(preferencesProvider);
  }

  @Override
  public EnableNotificationSound get() {
    return newInstance(preferencesProvider.get());
  }

  // Constructs directly, for callers that already hold the preferences.
  public static EnableNotificationSound newInstance(NotificationPreferences preferences) {
    return new EnableNotificationSound(preferences);
  }
}
