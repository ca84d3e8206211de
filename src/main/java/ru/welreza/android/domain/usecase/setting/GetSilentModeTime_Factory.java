/*
 * Dagger factory for GetSilentModeTime. create stores the NotificationPreferences provider, and
 * each get call resolves it once and passes the result to newInstance, which calls the
 * constructor. A new GetSilentModeTime is built per get, and the provider decides whether the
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
public final class GetSilentModeTime_Factory implements Factory<GetSilentModeTime> {
  private Provider<NotificationPreferences> preferencesProvider;

  public GetSilentModeTime_Factory(Provider<NotificationPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetSilentModeTime get() {
    return newInstance(preferencesProvider.get());
  }

  public static GetSilentModeTime_Factory create(
      Provider<NotificationPreferences> preferencesProvider) {
    return new GetSilentModeTime_Factory(preferencesProvider);
  }

  // Direct construction when the preferences object is already at hand.
  public static GetSilentModeTime newInstance(NotificationPreferences preferences) {
    return new GetSilentModeTime(preferences);
  }
}
