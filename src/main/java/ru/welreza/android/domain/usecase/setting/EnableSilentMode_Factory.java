/*
 * Dagger factory for EnableSilentMode. create stores the NotificationPreferences provider, and
 * each get call resolves it once and passes the result to newInstance, which calls the
 * constructor. Every get returns a new EnableSilentMode, and whether the preferences object is
 * shared depends on the provider.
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
public final class EnableSilentMode_Factory implements Factory<EnableSilentMode> {
  private final Provider<NotificationPreferences> preferencesProvider;

  public EnableSilentMode_Factory(Provider<NotificationPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static EnableSilentMode_Factory create(
      Provider<NotificationPreferences> preferencesProvider) {
    return new EnableSilentMode_Factory(preferencesProvider);
  }

  @Override
  public EnableSilentMode get() {
    return newInstance(preferencesProvider.get());
  }

  // Builds directly from an existing preferences object, without going through the provider.
  public static EnableSilentMode newInstance(NotificationPreferences preferences) {
    return new EnableSilentMode(preferences);
  }
}
