/*
 * Dagger factory for GetNotificationSoundState. get resolves one NotificationPreferences and one
 * TimeHelper from its providers and passes them, in constructor order, to newInstance. Each get
 * call builds a new GetNotificationSoundState, and the providers decide whether it shares the
 * preferences or TimeHelper with other objects.
 */
package ru.welreza.android.domain.usecase.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.TimeHelper;
import ru.welreza.android.domain.preferences.NotificationPreferences;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetNotificationSoundState_Factory implements Factory<GetNotificationSoundState> {
  private final Provider<NotificationPreferences> preferencesProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public GetNotificationSoundState_Factory(
      Provider<NotificationPreferences> preferencesProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public GetNotificationSoundState get() {
    return newInstance(preferencesProvider.get(), timeHelperProvider.get());
  }

  // Only stores both providers; neither is resolved until get is called.
  public static GetNotificationSoundState_Factory create(
      Provider<NotificationPreferences> preferencesProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new GetNotificationSoundState_Factory(preferencesProvider, timeHelperProvider);
  }

  // Direct construction for callers that already hold both dependencies.
  public static GetNotificationSoundState newInstance(NotificationPreferences preferences,
      TimeHelper timeHelper) {
    return new GetNotificationSoundState(preferences, timeHelper);
  }
}
