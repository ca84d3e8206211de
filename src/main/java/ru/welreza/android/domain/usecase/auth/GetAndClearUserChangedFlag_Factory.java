/*
 * Dagger factory for GetAndClearUserChangedFlag. It stores one UserExperiencePreferences provider,
 * and each get() resolves that provider and wraps the value in a new use case through newInstance.
 * No instance is kept between calls.
 */
package ru.welreza.android.domain.usecase.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAndClearUserChangedFlag_Factory implements Factory<GetAndClearUserChangedFlag> {
  private final Provider<UserExperiencePreferences> preferencesProvider;

  public GetAndClearUserChangedFlag_Factory(
      Provider<UserExperiencePreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetAndClearUserChangedFlag get() {
    return newInstance(preferencesProvider.get());
  }

  /**
   * Static construction path that get() uses; it passes the preferences straight to the use case
   * constructor.
   */
  public static GetAndClearUserChangedFlag newInstance(
      UserExperiencePreferences preferences) {
    return new GetAndClearUserChangedFlag(preferences);
  }
}
