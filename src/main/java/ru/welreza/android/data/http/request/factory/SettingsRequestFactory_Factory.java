/*
 * Dagger factory that creates a new SettingsRequestFactory on each get() from a helper provider
 * and an auth-helper provider.
 */
package ru.welreza.android.data.http.request.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;

public final class SettingsRequestFactory_Factory implements Factory<SettingsRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> requestFactoryHelperProvider;

  private final Provider<AuthRequestHelper> authRequestHelperProvider;

  /**
   * The asserts check for null only when assertions are enabled. Without them, a null provider is
   * stored and fails on the first get().
   */
  public SettingsRequestFactory_Factory(Provider<MobileApiRequestFactoryHelper> requestFactoryHelperProvider, Provider<AuthRequestHelper> authRequestHelperProvider) {  
    assert requestFactoryHelperProvider != null;
    this.requestFactoryHelperProvider = requestFactoryHelperProvider;
    assert authRequestHelperProvider != null;
    this.authRequestHelperProvider = authRequestHelperProvider;
  }

  @Override
  public SettingsRequestFactory get() {  
    // No caching happens here: every call constructs a fresh SettingsRequestFactory from the
    // values the two providers return at that moment.
    return new SettingsRequestFactory(requestFactoryHelperProvider.get(), authRequestHelperProvider.get());
  }

  /**
   * Static creation method that wraps the constructor and takes the same two providers.
   */
  public static Factory<SettingsRequestFactory> create(Provider<MobileApiRequestFactoryHelper> requestFactoryHelperProvider, Provider<AuthRequestHelper> authRequestHelperProvider) {  
    return new SettingsRequestFactory_Factory(requestFactoryHelperProvider, authRequestHelperProvider);
  }
}
