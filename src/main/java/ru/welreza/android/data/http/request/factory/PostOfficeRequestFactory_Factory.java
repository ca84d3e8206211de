/*
 * Supplies PostOfficeRequestFactory instances through Dagger's Factory interface from three
 * providers: the mobile API helper, the auth helper and the location helper. get() takes one value
 * from each provider and passes them to newInstance in constructor order. create wraps the three
 * providers into a new factory, and newInstance constructs directly from helpers already in hand.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeRequestFactory_Factory implements Factory<PostOfficeRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider;

  private final Provider<AuthRequestHelper> authRequestHelperProvider;

  private final Provider<MobileApiLocationRequestHelper> locationRequestHelperProvider;

  public PostOfficeRequestFactory_Factory(
      Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider,
      Provider<AuthRequestHelper> authRequestHelperProvider,
      Provider<MobileApiLocationRequestHelper> locationRequestHelperProvider) {
    this.mobileApiRequestHelperProvider = mobileApiRequestHelperProvider;
    this.authRequestHelperProvider = authRequestHelperProvider;
    this.locationRequestHelperProvider = locationRequestHelperProvider;
  }

  /**
   * Caches nothing, so each call asks all three providers again and builds a new
   * PostOfficeRequestFactory from their values.
   */
  @Override
  public PostOfficeRequestFactory get() {
    return newInstance(mobileApiRequestHelperProvider.get(), authRequestHelperProvider.get(), locationRequestHelperProvider.get());
  }

  /**
   * Only stores the three providers; none of them is queried until get() runs.
   */
  public static PostOfficeRequestFactory_Factory create(
      Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider,
      Provider<AuthRequestHelper> authRequestHelperProvider,
      Provider<MobileApiLocationRequestHelper> locationRequestHelperProvider) {
    return new PostOfficeRequestFactory_Factory(mobileApiRequestHelperProvider, authRequestHelperProvider, locationRequestHelperProvider);
  }

  /**
   * Takes the concrete MobileApiLocationRequestHelper, matching the constructor, even though the
   * built object stores it under the LocationRequestHelper type.
   */
  public static PostOfficeRequestFactory newInstance(
      MobileApiRequestFactoryHelper mobileApiRequestHelper, AuthRequestHelper authRequestHelper,
      MobileApiLocationRequestHelper locationRequestHelper) {
    return new PostOfficeRequestFactory(mobileApiRequestHelper, authRequestHelper, locationRequestHelper);
  }
}
