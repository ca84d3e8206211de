/*
 * Supplies FeedbackRequestFactory instances built from three helpers: the mobile API request
 * factory helper, the auth request helper and the location request helper. Each get() reads all
 * three providers again and constructs a fresh factory, so nothing is cached here.
 */
package ru.welreza.android.data.http.request.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;
import ru.welreza.android.data.http.request.factory.helper.location.MobileApiLocationRequestHelper;

/**
 * The empty scope metadata declares no sharing for the built object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackRequestFactory_Factory implements Factory<FeedbackRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> mobileApiRequestFactoryHelperProvider;
  private final Provider<AuthRequestHelper> authRequestHelperProvider;
  private final Provider<MobileApiLocationRequestHelper> locationRequestHelperProvider;

  public FeedbackRequestFactory_Factory(Provider<MobileApiRequestFactoryHelper> mobileApiRequestFactoryHelperProvider, Provider<AuthRequestHelper> authRequestHelperProvider, Provider<MobileApiLocationRequestHelper> locationRequestHelperProvider) {
    this.mobileApiRequestFactoryHelperProvider = mobileApiRequestFactoryHelperProvider;
    this.authRequestHelperProvider = authRequestHelperProvider;
    this.locationRequestHelperProvider = locationRequestHelperProvider;
  }

  @Override
  public FeedbackRequestFactory get() {
    // Providers are read in constructor order; a failure in one stops the call before a factory is
    // built.
    return newInstance(mobileApiRequestFactoryHelperProvider.get(), authRequestHelperProvider.get(), locationRequestHelperProvider.get());
  }

  /**
   * Wraps the three providers without calling them, so building this factory never touches the
   * helpers.
   */
  public static FeedbackRequestFactory_Factory create(Provider<MobileApiRequestFactoryHelper> mobileApiRequestFactoryHelperProvider, Provider<AuthRequestHelper> authRequestHelperProvider, Provider<MobileApiLocationRequestHelper> locationRequestHelperProvider) {
    return new FeedbackRequestFactory_Factory(mobileApiRequestFactoryHelperProvider, authRequestHelperProvider, locationRequestHelperProvider);
  }

  /**
   * Takes ready helpers in the same order as the fields, for callers that already hold the values.
   */
  public static FeedbackRequestFactory newInstance(MobileApiRequestFactoryHelper mobileApiRequestFactoryHelper, AuthRequestHelper authRequestHelper, MobileApiLocationRequestHelper locationRequestHelper) {
    return new FeedbackRequestFactory(mobileApiRequestFactoryHelper, authRequestHelper, locationRequestHelper);
  }
}
