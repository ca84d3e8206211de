/*
 * Dagger factory that builds HttpClientRetrofit from seven providers: the OkHttp client, auth
 * request helper, request factory helper, JSON mapper, access flags, an interceptor and the API
 * error holder. The providers are stored at construction and read only when get runs, so no
 * dependency is obtained until a client is requested.
 */
package ru.welreza.android.data.http.client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;
import ru.welreza.android.data.mapper.json.JsonMapperKotlin;
import ru.welreza.android.domain.access.MobileApiErrorHolder;
import ru.welreza.android.domain.preferences.AccessFlags;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpClientRetrofit_Factory implements Factory<HttpClientRetrofit> {
  // Providers are held instead of their values, so get receives whatever each provider yields at
  // the moment it is called.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthRequestHelper> authRequestHelperProvider;

  private final Provider<MobileApiRequestFactoryHelper> requestFactoryHelperProvider;

  private final Provider<JsonMapperKotlin> jsonMapperKotlinProvider;

  private final Provider<AccessFlags> accessFlagsProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<MobileApiErrorHolder> errorHolderProvider;

  public HttpClientRetrofit_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthRequestHelper> authRequestHelperProvider,
      Provider<MobileApiRequestFactoryHelper> requestFactoryHelperProvider,
      Provider<JsonMapperKotlin> jsonMapperKotlinProvider,
      Provider<AccessFlags> accessFlagsProvider, Provider<Interceptor> interceptorProvider,
      Provider<MobileApiErrorHolder> errorHolderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.authRequestHelperProvider = authRequestHelperProvider;
    this.requestFactoryHelperProvider = requestFactoryHelperProvider;
    this.jsonMapperKotlinProvider = jsonMapperKotlinProvider;
    this.accessFlagsProvider = accessFlagsProvider;
    this.interceptorProvider = interceptorProvider;
    this.errorHolderProvider = errorHolderProvider;
  }

  // Each call asks every provider once and constructs a new HttpClientRetrofit; no instance is
  // kept between calls.
  @Override
  public HttpClientRetrofit get() {
    return newInstance(okHttpClientProvider.get(), authRequestHelperProvider.get(), requestFactoryHelperProvider.get(), jsonMapperKotlinProvider.get(), accessFlagsProvider.get(), interceptorProvider.get(), errorHolderProvider.get());
  }

  // Static equivalent of the constructor; the provider arguments are taken in the same order as
  // the fields.
  public static HttpClientRetrofit_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthRequestHelper> authRequestHelperProvider,
      Provider<MobileApiRequestFactoryHelper> requestFactoryHelperProvider,
      Provider<JsonMapperKotlin> jsonMapperKotlinProvider,
      Provider<AccessFlags> accessFlagsProvider, Provider<Interceptor> interceptorProvider,
      Provider<MobileApiErrorHolder> errorHolderProvider) {
    return new HttpClientRetrofit_Factory(okHttpClientProvider, authRequestHelperProvider, requestFactoryHelperProvider, jsonMapperKotlinProvider, accessFlagsProvider, interceptorProvider, errorHolderProvider);
  }

  // get delegates here, so the order of the seven arguments in this call is the single place that
  // must line up with the HttpClientRetrofit constructor.
  public static HttpClientRetrofit newInstance(OkHttpClient okHttpClient,
      AuthRequestHelper authRequestHelper,
      MobileApiRequestFactoryHelper requestFactoryHelper, JsonMapperKotlin jsonMapperKotlin,
      AccessFlags accessFlags, Interceptor interceptor, MobileApiErrorHolder errorHolder) {
    return new HttpClientRetrofit(okHttpClient, authRequestHelper, requestFactoryHelper, jsonMapperKotlin, accessFlags, interceptor, errorHolder);
  }
}
