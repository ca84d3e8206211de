/*
 * Dagger factory that builds SignIn from three javax.inject providers. Each get call asks every
 * provider for a value and passes the three values to the SignIn constructor, so each call returns
 * a new SignIn. The static create method builds the same factory as the public constructor.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.Factory;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class SignIn_Factory implements Factory<SignIn> {
  private final javax.inject.Provider<UserDeviceMobileApi> userDeviceMobileApiProvider;
  private final javax.inject.Provider<UserExperiencePreferences> userExperiencePreferencesProvider;
  private final javax.inject.Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  public SignIn_Factory(
      javax.inject.Provider<UserDeviceMobileApi> userDeviceMobileApiProvider,
      javax.inject.Provider<UserExperiencePreferences> userExperiencePreferencesProvider,
      javax.inject.Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
    // The null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails only when get is called.
    assert userDeviceMobileApiProvider != null;
    this.userDeviceMobileApiProvider = userDeviceMobileApiProvider;
    assert userExperiencePreferencesProvider != null;
    this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
    assert mobileApiUseCaseDepsProvider != null;
    this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
  }

  @Override
  public SignIn get() {
    // Providers are queried on each call rather than at construction, so the factory picks up
    // whatever each provider returns at that moment.
    return new SignIn(
        userDeviceMobileApiProvider.get(),
        userExperiencePreferencesProvider.get(),
        mobileApiUseCaseDepsProvider.get());
  }

  public static Factory<SignIn> create(
      javax.inject.Provider<UserDeviceMobileApi> userDeviceMobileApiProvider,
      javax.inject.Provider<UserExperiencePreferences> userExperiencePreferencesProvider,
      javax.inject.Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
    return new SignIn_Factory(
        userDeviceMobileApiProvider,
        userExperiencePreferencesProvider,
        mobileApiUseCaseDepsProvider);
  }
}
