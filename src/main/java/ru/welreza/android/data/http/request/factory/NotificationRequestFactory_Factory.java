/*
 * Supplies NotificationRequestFactory instances through Dagger's Factory interface by holding one
 * provider for the mobile API helper and one for the auth helper. get() pulls a value from each
 * provider and hands both to newInstance, which calls the injecting constructor. create wraps a
 * pair of providers into a new factory, and newInstance lets callers build directly from helpers
 * they already have.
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
public final class NotificationRequestFactory_Factory implements Factory<NotificationRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider;

  private final Provider<AuthRequestHelper> authRequestHelperProvider;

  public NotificationRequestFactory_Factory(
      Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider,
      Provider<AuthRequestHelper> authRequestHelperProvider) {
    this.mobileApiRequestHelperProvider = mobileApiRequestHelperProvider;
    this.authRequestHelperProvider = authRequestHelperProvider;
  }

  /**
   * Keeps no instance of its own, so each call asks both providers again and constructs a new
   * NotificationRequestFactory from what they return.
   */
  @Override
  public NotificationRequestFactory get() {
    return newInstance(mobileApiRequestHelperProvider.get(), authRequestHelperProvider.get());
  }

  /**
   * Only stores the providers; nothing is requested from them until get() runs.
   */
  public static NotificationRequestFactory_Factory create(
      Provider<MobileApiRequestFactoryHelper> mobileApiRequestHelperProvider,
      Provider<AuthRequestHelper> authRequestHelperProvider) {
    return new NotificationRequestFactory_Factory(mobileApiRequestHelperProvider, authRequestHelperProvider);
  }

  public static NotificationRequestFactory newInstance(
      MobileApiRequestFactoryHelper mobileApiRequestHelper, AuthRequestHelper authRequestHelper) {
    return new NotificationRequestFactory(mobileApiRequestHelper, authRequestHelper);
  }
}
