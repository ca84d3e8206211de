/*
 * Dagger factory that builds PepApiImpl from a provider of PepRequestApi. get() resolves the
 * provider and calls newInstance(), which wraps the request API in a new PepApiImpl.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.retrofit.api.PepRequestApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PepApiImpl_Factory implements Factory<PepApiImpl> {
  private final Provider<PepRequestApi> apiProvider;

  public PepApiImpl_Factory(Provider<PepRequestApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  // Each call builds a new PepApiImpl. It asks the provider for a request API every time.
  @Override
  public PepApiImpl get() {
    return newInstance(apiProvider.get());
  }

  public static PepApiImpl_Factory create(Provider<PepRequestApi> apiProvider) {
    return new PepApiImpl_Factory(apiProvider);
  }

  public static PepApiImpl newInstance(PepRequestApi api) {
    return new PepApiImpl(api);
  }
}
