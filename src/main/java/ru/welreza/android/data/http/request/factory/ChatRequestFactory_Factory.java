/*
 * Dagger factory for ChatRequestFactory. get pulls the mobile API helper and the auth helper from
 * their providers and hands them to newInstance, so every call yields a new ChatRequestFactory.
 * The static create wraps the providers, and newInstance builds from helpers already resolved.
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
public final class ChatRequestFactory_Factory implements Factory<ChatRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider;

  private final Provider<AuthRequestHelper> authHelperProvider;

  public ChatRequestFactory_Factory(
      Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    this.mobileApiHelperProvider = mobileApiHelperProvider;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public ChatRequestFactory get() {
    // Resolves both helpers on each call; any reuse of them comes from the providers.
    return newInstance(mobileApiHelperProvider.get(), authHelperProvider.get());
  }

  public static ChatRequestFactory_Factory create(
      Provider<MobileApiRequestFactoryHelper> mobileApiHelperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    // Only keeps the providers; nothing is resolved yet.
    return new ChatRequestFactory_Factory(mobileApiHelperProvider, authHelperProvider);
  }

  public static ChatRequestFactory newInstance(MobileApiRequestFactoryHelper mobileApiHelper,
      AuthRequestHelper authHelper) {
    // Skips the providers and passes the helpers in constructor order.
    return new ChatRequestFactory(mobileApiHelper, authHelper);
  }
}
