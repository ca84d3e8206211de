/*
 * Dagger factory for FiltersRequestFactory. get resolves the mobile API helper and then the auth
 * helper from their providers and passes them to newInstance, so each call makes a new
 * FiltersRequestFactory. The static create wraps the providers, and newInstance builds from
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
public final class FiltersRequestFactory_Factory implements Factory<FiltersRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider;

  private final Provider<AuthRequestHelper> authHelperProvider;

  public FiltersRequestFactory_Factory(
      Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    this.mobileApiHelperProvider = mobileApiHelperProvider;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public FiltersRequestFactory get() {
    // Queries both providers on each call, in constructor order.
    return newInstance(mobileApiHelperProvider.get(), authHelperProvider.get());
  }

  public static FiltersRequestFactory_Factory create(
      Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    // Only holds the providers; nothing is resolved here.
    return new FiltersRequestFactory_Factory(mobileApiHelperProvider, authHelperProvider);
  }

  public static FiltersRequestFactory newInstance(MobileApiRequestFactoryHelper mobileApiHelper,
      AuthRequestHelper authHelper) {
    // Builds directly from resolved helpers, without going through the providers.
    return new FiltersRequestFactory(mobileApiHelper, authHelper);
  }
}
