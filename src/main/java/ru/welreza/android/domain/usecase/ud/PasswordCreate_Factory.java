/*
 * Dagger Factory that builds a new PasswordCreate on each get call, taking the API, preferences
 * and use-case deps from their providers at that moment. The constructor keeps the three
 * providers, and create is a static shortcut to the same constructor.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class PasswordCreate_Factory implements Factory<PasswordCreate> {
  private final Provider<UserDeviceMobileApi> userDeviceMobileApiProvider;

  private final Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

  private final Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  /**
   * The asserts check for null providers only when Java assertions are enabled; otherwise a null
   * provider throws NullPointerException later, when get calls it.
   */
  public PasswordCreate_Factory(
      Provider<UserDeviceMobileApi> userDeviceMobileApiProvider,
      Provider<UserExperiencePreferences> userExperiencePreferencesProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
    assert userDeviceMobileApiProvider != null;
    this.userDeviceMobileApiProvider = userDeviceMobileApiProvider;
    assert userExperiencePreferencesProvider != null;
    this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
    assert mobileApiUseCaseDepsProvider != null;
    this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
  }

  @Override
  public PasswordCreate get() {
    // Argument order must match PasswordCreate's constructor (API, then preferences, then deps),
    // and each provider is queried once per get.
    return new PasswordCreate(
        userDeviceMobileApiProvider.get(),
        userExperiencePreferencesProvider.get(),
        mobileApiUseCaseDepsProvider.get());
  }

  /**
   * Returns a new factory over the given providers, taken in the same order as the constructor.
   */
  public static Factory<PasswordCreate> create(
      Provider<UserDeviceMobileApi> userDeviceMobileApiProvider,
      Provider<UserExperiencePreferences> userExperiencePreferencesProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
    return new PasswordCreate_Factory(
        userDeviceMobileApiProvider,
        userExperiencePreferencesProvider,
        mobileApiUseCaseDepsProvider);
  }
}
