/*
 * Dagger factory for MakingParcelRequestFactory. get takes one mobile API helper and one auth
 * helper from their providers and passes them to newInstance, so each call yields a new
 * MakingParcelRequestFactory. create wraps the two providers, and newInstance bypasses them when
 * the helpers are already resolved.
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
public final class MakingParcelRequestFactory_Factory implements Factory<MakingParcelRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider;

  private final Provider<AuthRequestHelper> authHelperProvider;

  public MakingParcelRequestFactory_Factory(
      Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    this.mobileApiHelperProvider = mobileApiHelperProvider;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public MakingParcelRequestFactory get() {
    // Both helpers are resolved on every call; sharing them is up to the providers.
    return newInstance(mobileApiHelperProvider.get(), authHelperProvider.get());
  }

  public static MakingParcelRequestFactory_Factory create(
      Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    // Stores the providers without resolving any helper.
    return new MakingParcelRequestFactory_Factory(mobileApiHelperProvider, authHelperProvider);
  }

  public static MakingParcelRequestFactory newInstance(MobileApiRequestFactoryHelper mobileApiHelper,
      AuthRequestHelper authHelper) {
    // Passes the helpers through in constructor order.
    return new MakingParcelRequestFactory(mobileApiHelper, authHelper);
  }
}
