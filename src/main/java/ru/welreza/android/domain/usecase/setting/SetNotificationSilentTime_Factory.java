/*
 * Dagger factory that builds a new SetNotificationSilentTime on each get call from the
 * NotificationPreferences its provider returns, using newInstance. It has no static create method,
 * so it is made through its constructor.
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
public final class SetNotificationSilentTime_Factory implements Factory<SetNotificationSilentTime> {
  private Provider<NotificationPreferences> preferencesProvider;

  public SetNotificationSilentTime_Factory(Provider<NotificationPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SetNotificationSilentTime get() {
    return newInstance(preferencesProvider.get());
  }

  // Direct construction for callers that already hold the preferences.
  public static SetNotificationSilentTime newInstance(NotificationPreferences preferences) {
    return new SetNotificationSilentTime(preferences);
  }
}
