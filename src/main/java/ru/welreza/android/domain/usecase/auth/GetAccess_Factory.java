/*
 * Builds GetAccess instances for Dagger. Each get() takes a fresh value from both providers, calls
 * the package-private constructor, and then passes the new object through the members injector
 * before returning it. create is a static shorthand for the constructor.
 */
package ru.welreza.android.domain.usecase.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.provider.api.DeviceMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class GetAccess_Factory implements Factory<GetAccess> {
  private final MembersInjector<GetAccess> getAccessMembersInjector;

  private final Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  private final Provider<DeviceMobileApi> deviceMobileApiProvider;

  public GetAccess_Factory(
      MembersInjector<GetAccess> getAccessMembersInjector,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider,
      Provider<DeviceMobileApi> deviceMobileApiProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when get() dereferences it.
    assert getAccessMembersInjector != null;
    this.getAccessMembersInjector = getAccessMembersInjector;
    assert mobileApiUseCaseDepsProvider != null;
    this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
    assert deviceMobileApiProvider != null;
    this.deviceMobileApiProvider = deviceMobileApiProvider;
  }

  @Override
  public GetAccess get() {
    // Both providers are read and the constructor runs before members injection, so injected
    // members are filled after the constructor body.
    return MembersInjectors.injectMembers(
        getAccessMembersInjector,
        new GetAccess(mobileApiUseCaseDepsProvider.get(), deviceMobileApiProvider.get()));
  }

  public static Factory<GetAccess> create(
      MembersInjector<GetAccess> getAccessMembersInjector,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider,
      Provider<DeviceMobileApi> deviceMobileApiProvider) {
    return new GetAccess_Factory(
        getAccessMembersInjector, mobileApiUseCaseDepsProvider, deviceMobileApiProvider);
  }
}
