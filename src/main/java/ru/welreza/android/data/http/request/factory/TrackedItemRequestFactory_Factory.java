/*
 * Supplies TrackedItemRequestFactory instances through Dagger's Factory interface from two
 * providers, one for the mobile API helper and one for the auth helper. get() takes a value from
 * each provider and passes both to newInstance, which calls the TrackedItemRequestFactory
 * constructor with them in that order. create builds a factory around a pair of providers, and
 * newInstance constructs directly from helpers already in hand.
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
public final class TrackedItemRequestFactory_Factory implements Factory<TrackedItemRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider;

  private final Provider<AuthRequestHelper> authRequestHelperProvider;

  public TrackedItemRequestFactory_Factory(
      Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider,
      Provider<AuthRequestHelper> authRequestHelperProvider) {
    this.mobileApiRequestHelperProvider = mobileApiRequestHelperProvider;
    this.authRequestHelperProvider = authRequestHelperProvider;
  }

  /**
   * Keeps no instance between calls, so each call asks both providers again and returns a new
   * TrackedItemRequestFactory.
   */
  @Override
  public TrackedItemRequestFactory get() {
    return newInstance(mobileApiRequestHelperProvider.get(), authRequestHelperProvider.get());
  }

  /**
   * Only stores the providers; no helper is fetched until get() is called.
   */
  public static TrackedItemRequestFactory_Factory create(
      Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider,
      Provider<AuthRequestHelper> authRequestHelperProvider) {
    return new TrackedItemRequestFactory_Factory(mobileApiRequestHelperProvider, authRequestHelperProvider);
  }

  public static TrackedItemRequestFactory newInstance(
      MobileApiRequestFactoryHelper mobileApiRequestHelper, AuthRequestHelper authRequestHelper) {
    return new TrackedItemRequestFactory(mobileApiRequestHelper, authRequestHelper);
  }
}
