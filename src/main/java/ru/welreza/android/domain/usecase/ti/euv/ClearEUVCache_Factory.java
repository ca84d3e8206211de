/*
 * Dagger factory that builds a ClearEUVCache from one ClearEUVCacheApi. get() fetches the api from
 * the stored provider on every call. The static create and newInstance let callers wrap a provider
 * or construct directly.
 */
package ru.welreza.android.domain.usecase.ti.euv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.euv.ClearEUVCacheApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ClearEUVCache_Factory implements Factory<ClearEUVCache> {
  private Provider<ClearEUVCacheApi> apiProvider;

  public ClearEUVCache_Factory(Provider<ClearEUVCacheApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ClearEUVCache get() {
    // Provider.get() runs on each call, so whether the api is shared is decided by whoever
    // supplies the provider.
    return newInstance(apiProvider.get());
  }

  public static ClearEUVCache_Factory create(Provider<ClearEUVCacheApi> apiProvider) {
    return new ClearEUVCache_Factory(apiProvider);
  }

  public static ClearEUVCache newInstance(ClearEUVCacheApi api) {
    return new ClearEUVCache(api);
  }
}
