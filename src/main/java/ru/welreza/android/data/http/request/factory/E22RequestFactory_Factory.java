/*
 * Dagger factory for E22RequestFactory. get resolves the mobile API helper and the auth helper
 * from their providers and passes them to newInstance, so each call returns a new
 * E22RequestFactory. create wraps the two providers, and newInstance builds from helpers already
 * in hand.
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
public final class E22RequestFactory_Factory implements Factory<E22RequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider;

  private final Provider<AuthRequestHelper> authHelperProvider;

  public E22RequestFactory_Factory(Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    this.mobileApiHelperProvider = mobileApiHelperProvider;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public E22RequestFactory get() {
    // Both providers are queried every time get is called.
    return newInstance(mobileApiHelperProvider.get(), authHelperProvider.get());
  }

  public static E22RequestFactory_Factory create(
      Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    // Stores the providers; resolution waits until get.
    return new E22RequestFactory_Factory(mobileApiHelperProvider, authHelperProvider);
  }

  public static E22RequestFactory newInstance(MobileApiRequestFactoryHelper mobileApiHelper,
      AuthRequestHelper authHelper) {
    // Takes resolved helpers in constructor order and skips the providers.
    return new E22RequestFactory(mobileApiHelper, authHelper);
  }
}
