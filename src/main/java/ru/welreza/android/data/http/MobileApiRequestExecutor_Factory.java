/*
 * Builds MobileApiRequestExecutor objects from six providers that are held and handed on in the
 * constructor's order. get() asks every provider for a value and constructs a new executor on each
 * call. It keeps no instance itself, so the Singleton scope recorded on the class has to be
 * enforced by whatever holds this factory. create() takes raw providers and newInstance() takes
 * ready values, both for the same six arguments.
 */
package ru.welreza.android.data.http;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.client.HttpClient;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.domain.access.MobileApiErrorHolder;
import ru.welreza.android.domain.model.Mapper;

/**
 * Dagger factory for MobileApiRequestExecutor: its six constructor arguments, in order.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileApiRequestExecutor_Factory implements Factory<MobileApiRequestExecutor> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<Mapper> userInfoEntityMapperProvider;

  // The three error mappers share the type JsonMapper, so only their position tells them apart:
  // swapping two of these arguments still compiles but hands the executor the wrong mapper.
  private final Provider<JsonMapper> errorJsonMapperProvider;

  private final Provider<JsonMapper> detailErrorJsonMapperProvider;

  private final Provider<JsonMapper> extendedErrorJsonMapperProvider;

  private final Provider<MobileApiErrorHolder> errorHolderProvider;

  public MobileApiRequestExecutor_Factory(Provider<HttpClient> httpClientProvider,
      Provider<Mapper> userInfoEntityMapperProvider, Provider<JsonMapper> errorJsonMapperProvider,
      Provider<JsonMapper> detailErrorJsonMapperProvider,
      Provider<JsonMapper> extendedErrorJsonMapperProvider,
      Provider<MobileApiErrorHolder> errorHolderProvider) {
    this.httpClientProvider = httpClientProvider;
    this.userInfoEntityMapperProvider = userInfoEntityMapperProvider;
    this.errorJsonMapperProvider = errorJsonMapperProvider;
    this.detailErrorJsonMapperProvider = detailErrorJsonMapperProvider;
    this.extendedErrorJsonMapperProvider = extendedErrorJsonMapperProvider;
    this.errorHolderProvider = errorHolderProvider;
  }

  @Override
  public MobileApiRequestExecutor get() {
    // Arguments are fetched left to right; if one provider throws, the later ones are not asked
    // and no executor is made.
    return newInstance(httpClientProvider.get(), userInfoEntityMapperProvider.get(), errorJsonMapperProvider.get(), detailErrorJsonMapperProvider.get(), extendedErrorJsonMapperProvider.get(), errorHolderProvider.get());
  }

  // The raw Provider parameters go into the typed constructor unchecked, so a provider of the
  // wrong type is not caught here and only fails with a ClassCastException when get() reads its
  // value.
  public static MobileApiRequestExecutor_Factory create(Provider httpClientProvider,
      Provider userInfoEntityMapperProvider, Provider errorJsonMapperProvider,
      Provider detailErrorJsonMapperProvider, Provider extendedErrorJsonMapperProvider,
      Provider errorHolderProvider) {
    return new MobileApiRequestExecutor_Factory(httpClientProvider, userInfoEntityMapperProvider, errorJsonMapperProvider, detailErrorJsonMapperProvider, extendedErrorJsonMapperProvider, errorHolderProvider);
  }

  public static MobileApiRequestExecutor newInstance(HttpClient httpClient,
      Mapper userInfoEntityMapper, JsonMapper errorJsonMapper, JsonMapper detailErrorJsonMapper,
      JsonMapper extendedErrorJsonMapper, MobileApiErrorHolder errorHolder) {
    return new MobileApiRequestExecutor(httpClient, userInfoEntityMapper, errorJsonMapper, detailErrorJsonMapper, extendedErrorJsonMapper, errorHolder);
  }
}
