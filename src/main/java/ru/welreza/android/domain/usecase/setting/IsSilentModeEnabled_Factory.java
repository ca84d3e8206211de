/*
 * Dagger factory that builds a new IsSilentModeEnabled on each get call from the
 * NotificationPreferences its provider returns, using newInstance. It has no static create method,
 * so it is made with its constructor, and newInstance serves callers that already hold the
 * preferences.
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
public final class IsSilentModeEnabled_Factory implements Factory<IsSilentModeEnabled> {
  private Provider<NotificationPreferences> preferencesProvider;

  public IsSilentModeEnabled_Factory(Provider<NotificationPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IsSilentModeEnabled get() {
    return newInstance(preferencesProvider.get());
  }

  public static IsSilentModeEnabled newInstance(NotificationPreferences preferences) {
    return new IsSilentModeEnabled(preferences);
  }
}
