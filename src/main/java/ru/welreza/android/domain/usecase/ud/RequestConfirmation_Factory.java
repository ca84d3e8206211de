/*
 * Dagger Factory that constructs a new RequestConfirmation on every get, fetching the API,
 * use-case deps and preferences from their providers at that moment; create is a static shortcut
 * to the constructor. The provider order here is API, deps, preferences, which differs from the
 * PasswordCreate factory.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class RequestConfirmation_Factory implements Factory<RequestConfirmation> {
  private final Provider<UserDeviceMobileApi> userDeviceMobileApiProvider;

  private final Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  private final Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

  public RequestConfirmation_Factory(
      Provider<UserDeviceMobileApi> userDeviceMobileApiProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider,
      Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
    // These null checks run only with Java assertions enabled; otherwise a null provider throws
    // NullPointerException when get calls it.
    assert userDeviceMobileApiProvider != null;
    this.userDeviceMobileApiProvider = userDeviceMobileApiProvider;
    assert mobileApiUseCaseDepsProvider != null;
    this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
    assert userExperiencePreferencesProvider != null;
    this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
  }

  @Override
  public RequestConfirmation get() {
    // Order must follow RequestConfirmation's constructor (API, deps, preferences); each provider
    // is queried once per get.
    return new RequestConfirmation(
        userDeviceMobileApiProvider.get(),
        mobileApiUseCaseDepsProvider.get(),
        userExperiencePreferencesProvider.get());
  }

  /**
   * Returns a new factory over the providers, taken in the constructor's order.
   */
  public static Factory<RequestConfirmation> create(
      Provider<UserDeviceMobileApi> userDeviceMobileApiProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider,
      Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
    return new RequestConfirmation_Factory(
        userDeviceMobileApiProvider,
        mobileApiUseCaseDepsProvider,
        userExperiencePreferencesProvider);
  }
}
