/*
 * Supplies UserDeviceRequestFactory instances through Dagger's Factory interface from two
 * providers, one for the mobile API helper and one for the auth helper. get() pulls a value from
 * each provider and passes both to newInstance, which calls the injecting constructor in that
 * order. create wraps a pair of providers into a new factory, and newInstance builds directly from
 * helpers already in hand.
 */
package ru.welreza.android.data.http.request.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDeviceRequestFactory_Factory implements Factory<UserDeviceRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider;

  private final Provider<AuthRequestHelper> authRequestHelperProvider;

  public UserDeviceRequestFactory_Factory(
      Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider,
      Provider<AuthRequestHelper> authRequestHelperProvider) {
    this.mobileApiRequestHelperProvider = mobileApiRequestHelperProvider;
    this.authRequestHelperProvider = authRequestHelperProvider;
  }

  /**
   * Holds no cached instance, so every call queries both providers afresh and constructs a new
   * UserDeviceRequestFactory.
   */
  @Override
  public UserDeviceRequestFactory get() {
    return newInstance(mobileApiRequestHelperProvider.get(), authRequestHelperProvider.get());
  }

  /**
   * Only stores the providers; nothing is requested from them until get() runs.
   */
  public static UserDeviceRequestFactory_Factory create(
      Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider,
      Provider<AuthRequestHelper> authRequestHelperProvider) {
    return new UserDeviceRequestFactory_Factory(mobileApiRequestHelperProvider, authRequestHelperProvider);
  }

  public static UserDeviceRequestFactory newInstance(
      MobileApiRequestFactoryHelper mobileApiRequestHelper, AuthRequestHelper authRequestHelper) {
    return new UserDeviceRequestFactory(mobileApiRequestHelper, authRequestHelper);
  }
}
