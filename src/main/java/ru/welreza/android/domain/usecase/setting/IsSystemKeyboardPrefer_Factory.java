/*
 * Dagger factory for IsSystemKeyboardPrefer: each get() fetches UserExperiencePreferences from the
 * provider and constructs a fresh use case with them. create() is the static way to obtain a
 * factory for a given provider.
 */
package ru.welreza.android.domain.usecase.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;

public final class IsSystemKeyboardPrefer_Factory implements Factory<IsSystemKeyboardPrefer> {
  private final Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

  public IsSystemKeyboardPrefer_Factory(
      Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
    // Active only when the JVM runs with assertions on; a null provider otherwise fails at the
    // first get().
    assert userExperiencePreferencesProvider != null;
    this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
  }

  @Override
  public IsSystemKeyboardPrefer get() {
    return new IsSystemKeyboardPrefer(userExperiencePreferencesProvider.get());
  }

  public static Factory<IsSystemKeyboardPrefer> create(
      Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
    return new IsSystemKeyboardPrefer_Factory(userExperiencePreferencesProvider);
  }
}
