/*
 * Dagger factory for DeliveryRequestFactory. get resolves the mobile API helper and the auth
 * helper from their providers and passes them to newInstance, which calls the constructor. The
 * target is marked @Singleton, yet get itself builds a new instance each time, so reuse must come
 * from the code that holds this factory.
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
public final class DeliveryRequestFactory_Factory implements Factory<DeliveryRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider;

  private final Provider<AuthRequestHelper> authHelperProvider;

  public DeliveryRequestFactory_Factory(
      Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    this.mobileApiHelperProvider = mobileApiHelperProvider;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public DeliveryRequestFactory get() {
    // Resolves both providers on each call, in constructor order.
    return newInstance(mobileApiHelperProvider.get(), authHelperProvider.get());
  }

  public static DeliveryRequestFactory_Factory create(
      Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    // Keeps the providers only; no helper is built here.
    return new DeliveryRequestFactory_Factory(mobileApiHelperProvider, authHelperProvider);
  }

  public static DeliveryRequestFactory newInstance(MobileApiRequestFactoryHelper mobileApiHelper,
      AuthRequestHelper authHelper) {
    // Builds from helpers the caller already resolved, without the providers.
    return new DeliveryRequestFactory(mobileApiHelper, authHelper);
  }
}
