/*
 * Dagger factory for BlankGeneratorRequestFactory. get resolves the mobile API helper and then the
 * auth helper from their providers and passes both to newInstance, so each call yields a new
 * request factory. create only wraps the two providers, and newInstance builds directly from
 * helpers already resolved.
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
public final class BlankGeneratorRequestFactory_Factory implements Factory<BlankGeneratorRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider;

  private final Provider<AuthRequestHelper> authHelperProvider;

  public BlankGeneratorRequestFactory_Factory(
      Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    this.mobileApiHelperProvider = mobileApiHelperProvider;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public BlankGeneratorRequestFactory get() {
    // Both providers are queried on every call, so their own scoping decides whether helpers are
    // shared.
    return newInstance(mobileApiHelperProvider.get(), authHelperProvider.get());
  }

  public static BlankGeneratorRequestFactory_Factory create(
      Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    // Construction resolves nothing; providers are read only when get is called.
    return new BlankGeneratorRequestFactory_Factory(mobileApiHelperProvider, authHelperProvider);
  }

  public static BlankGeneratorRequestFactory newInstance(
      MobileApiRequestFactoryHelper mobileApiHelper, AuthRequestHelper authHelper) {
    // Passes the helpers straight through in constructor order.
    return new BlankGeneratorRequestFactory(mobileApiHelper, authHelper);
  }
}
