/*
 * Dagger factory that builds an AdvertisementRequestFactory from two helpers. get takes a value
 * from each provider on every call and passes them to newInstance, so each call returns a new
 * instance. The static create wraps the providers, and newInstance skips them when the helpers are
 * already at hand.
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
public final class AdvertisementRequestFactory_Factory implements Factory<AdvertisementRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider;

  private final Provider<AuthRequestHelper> authHelperProvider;

  public AdvertisementRequestFactory_Factory(
      Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    this.mobileApiHelperProvider = mobileApiHelperProvider;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public AdvertisementRequestFactory get() {
    // Arguments go in constructor order, mobile API helper first and auth helper second.
    return newInstance(mobileApiHelperProvider.get(), authHelperProvider.get());
  }

  public static AdvertisementRequestFactory_Factory create(
      Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    // Stores the providers only; no helper is resolved until get is called.
    return new AdvertisementRequestFactory_Factory(mobileApiHelperProvider, authHelperProvider);
  }

  public static AdvertisementRequestFactory newInstance(
      MobileApiRequestFactoryHelper mobileApiHelper, AuthRequestHelper authHelper) {
    // Builds from helpers already resolved, bypassing both providers.
    return new AdvertisementRequestFactory(mobileApiHelper, authHelper);
  }
}
