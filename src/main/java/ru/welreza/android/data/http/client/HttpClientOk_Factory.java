/*
 * Dagger factory that supplies HttpClientOk instances from providers of the request mapper and the
 * OkHttp client.
 */
package ru.welreza.android.data.http.client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import ru.welreza.android.data.http.RequestOkMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpClientOk_Factory implements Factory<HttpClientOk> {
  private final Provider<RequestOkMapper> requestMapperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HttpClientOk_Factory(Provider<RequestOkMapper> requestMapperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.requestMapperProvider = requestMapperProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  // Resolves both providers and builds a new client on every call; nothing is cached here.
  @Override
  public HttpClientOk get() {
    return newInstance(requestMapperProvider.get(), okHttpClientProvider.get());
  }

  public static HttpClientOk_Factory create(Provider<RequestOkMapper> requestMapperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpClientOk_Factory(requestMapperProvider, okHttpClientProvider);
  }

  // Builds the client straight from dependencies the caller already holds, skipping the providers.
  public static HttpClientOk newInstance(RequestOkMapper requestMapper,
      OkHttpClient okHttpClient) {
    return new HttpClientOk(requestMapper, okHttpClient);
  }
}
