/*
 * Supplies PaymentRequestFactory instances through Dagger's Factory interface from two providers,
 * one for the mobile API helper and one for the auth helper. get() takes a value from each
 * provider and passes both to newInstance, which calls the PaymentRequestFactory constructor with
 * them in that order. create builds a factory around a pair of providers, and newInstance
 * constructs directly from helpers already in hand.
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
public final class PaymentRequestFactory_Factory implements Factory<PaymentRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider;

  private final Provider<AuthRequestHelper> authRequestHelperProvider;

  public PaymentRequestFactory_Factory(
      Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider,
      Provider<AuthRequestHelper> authRequestHelperProvider) {
    this.mobileApiRequestHelperProvider = mobileApiRequestHelperProvider;
    this.authRequestHelperProvider = authRequestHelperProvider;
  }

  /**
   * Holds no cached result, so every call queries both providers afresh and returns a newly
   * constructed PaymentRequestFactory.
   */
  @Override
  public PaymentRequestFactory get() {
    return newInstance(mobileApiRequestHelperProvider.get(), authRequestHelperProvider.get());
  }

  /**
   * Only stores the providers; no helper is fetched until get() is called.
   */
  public static PaymentRequestFactory_Factory create(
      Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider,
      Provider<AuthRequestHelper> authRequestHelperProvider) {
    return new PaymentRequestFactory_Factory(mobileApiRequestHelperProvider, authRequestHelperProvider);
  }

  public static PaymentRequestFactory newInstance(
      MobileApiRequestFactoryHelper mobileApiRequestHelper, AuthRequestHelper authRequestHelper) {
    return new PaymentRequestFactory(mobileApiRequestHelper, authRequestHelper);
  }
}
