package ru.welreza.android.domain.usecase.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;

/**
 * Dagger factory for SetSystemKeyboardPrefer that fetches UserExperiencePreferences from its
 * provider on every get() and returns a new use case each time. create() is the static constructor
 * wrapper.
 */
public final class SetSystemKeyboardPrefer_Factory implements Factory<SetSystemKeyboardPrefer> {
  private final Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

  public SetSystemKeyboardPrefer_Factory(
      Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
    // Enforced only with JVM assertions on; a null provider otherwise fails on the first get().
    assert userExperiencePreferencesProvider != null;
    this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
  }

  @Override
  public SetSystemKeyboardPrefer get() {
    return new SetSystemKeyboardPrefer(userExperiencePreferencesProvider.get());
  }

  public static Factory<SetSystemKeyboardPrefer> create(
      Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
    return new SetSystemKeyboardPrefer_Factory(userExperiencePreferencesProvider);
  }
}
