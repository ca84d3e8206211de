/*
 * Exposes the HttpClient interface by taking a URLConnHttpClient from its provider and passing it
 * through NetworkModule.provideURLConnHttpClient, so consumers depend on HttpClient while the
 * concrete client comes from its own binding.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.welreza.android.data.http.client.HttpClient;
import ru.welreza.android.data.http.client.URLConnHttpClient;

public final class NetworkModule_ProvideURLConnHttpClientFactory implements Factory<HttpClient> {
  private final NetworkModule module;
  private final Provider<URLConnHttpClient> httpClientProvider;

  public NetworkModule_ProvideURLConnHttpClientFactory(
      NetworkModule module, Provider<URLConnHttpClient> httpClientProvider) {
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public HttpClient get() {  
    // The concrete client is fetched on each get(); this factory keeps nothing, so whether the
    // same instance comes back depends on that provider, and a null from the module throws.
    return Preconditions.checkNotNull(
        module.provideURLConnHttpClient(httpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpClient> create(
      NetworkModule module, Provider<URLConnHttpClient> httpClientProvider) {  
    return new NetworkModule_ProvideURLConnHttpClientFactory(module, httpClientProvider);
  }
}
