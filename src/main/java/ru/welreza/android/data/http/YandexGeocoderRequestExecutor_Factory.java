/*
 * Dagger factory that creates a YandexGeocoderRequestExecutor around the HttpClient from its
 * provider, constructing a new executor on every get call; there is no members injector, so
 * nothing is injected after construction.
 */
package ru.welreza.android.data.http;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.http.client.HttpClient;

public final class YandexGeocoderRequestExecutor_Factory implements Factory<YandexGeocoderRequestExecutor> {
  private final Provider<HttpClient> httpClientProvider;

  public YandexGeocoderRequestExecutor_Factory(Provider<HttpClient> httpClientProvider) {  
    // Checked only with assertions enabled.
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public YandexGeocoderRequestExecutor get() {  
    return new YandexGeocoderRequestExecutor(httpClientProvider.get());
  }

  public static Factory<YandexGeocoderRequestExecutor> create(Provider<HttpClient> httpClientProvider) {  
    return new YandexGeocoderRequestExecutor_Factory(httpClientProvider);
  }
}
