/*
 * Dagger Factory that constructs a new PasswordRecovery on each get, taking the API and use-case
 * deps from their providers at that moment; create is a static shortcut to the constructor.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class PasswordRecovery_Factory implements Factory<PasswordRecovery> {
  private final Provider<UserDeviceMobileApi> userDeviceMobileApiProvider;

  private final Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  public PasswordRecovery_Factory(
      Provider<UserDeviceMobileApi> userDeviceMobileApiProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
    // These null checks run only with Java assertions enabled; otherwise a null provider throws
    // NullPointerException in get.
    assert userDeviceMobileApiProvider != null;
    this.userDeviceMobileApiProvider = userDeviceMobileApiProvider;
    assert mobileApiUseCaseDepsProvider != null;
    this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
  }

  @Override
  public PasswordRecovery get() {
    // Order matches PasswordRecovery's constructor: the API first, then the deps, each provider
    // queried once per call.
    return new PasswordRecovery(
        userDeviceMobileApiProvider.get(),
        mobileApiUseCaseDepsProvider.get());
  }

  public static Factory<PasswordRecovery> create(
      Provider<UserDeviceMobileApi> userDeviceMobileApiProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
    return new PasswordRecovery_Factory(
        userDeviceMobileApiProvider,
        mobileApiUseCaseDepsProvider);
  }
}
