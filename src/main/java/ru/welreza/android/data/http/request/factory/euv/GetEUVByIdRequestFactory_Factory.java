/*
 * Builds GetEUVByIdRequestFactory instances for dependency injection from two providers, one for
 * the mobile API request helper and one for the auth request helper. The constructor and create
 * only store the providers. Each get() pulls one value from each provider and hands them to
 * newInstance, which calls the constructor directly.
 */
package ru.welreza.android.data.http.request.factory.euv;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetEUVByIdRequestFactory_Factory implements Factory<GetEUVByIdRequestFactory> {
  // This provider is queried anew on every get(), so which helper instance is passed depends on
  // the provider's own scoping.
  private final Provider<MobileApiRequestFactoryHelper> mobileApiRequestFactoryHelperProvider;

  private final Provider<AuthRequestHelper> authRequestHelperProvider;

  public GetEUVByIdRequestFactory_Factory(
      Provider<MobileApiRequestFactoryHelper> mobileApiRequestFactoryHelperProvider,
      Provider<AuthRequestHelper> authRequestHelperProvider) {
    this.mobileApiRequestFactoryHelperProvider = mobileApiRequestFactoryHelperProvider;
    this.authRequestHelperProvider = authRequestHelperProvider;
  }

  @Override
  public GetEUVByIdRequestFactory get() {
    // The providers are read in constructor-argument order: the request helper first, then the
    // auth helper.
    return newInstance(mobileApiRequestFactoryHelperProvider.get(), authRequestHelperProvider.get());
  }

  public static GetEUVByIdRequestFactory_Factory create(
      Provider<MobileApiRequestFactoryHelper> mobileApiRequestFactoryHelperProvider,
      Provider<AuthRequestHelper> authRequestHelperProvider) {
    return new GetEUVByIdRequestFactory_Factory(mobileApiRequestFactoryHelperProvider, authRequestHelperProvider);
  }

  // Bypasses the providers entirely, for callers that already hold both dependencies.
  public static GetEUVByIdRequestFactory newInstance(
      MobileApiRequestFactoryHelper mobileApiRequestFactoryHelper,
      AuthRequestHelper authRequestHelper) {
    return new GetEUVByIdRequestFactory(mobileApiRequestFactoryHelper, authRequestHelper);
  }
}
