/*
 * Supplies PostOfficeMobileApiImpl instances from ten providers. They are the request executor,
 * the post office request factory, five JSON mappers for post office, nearby offices, address
 * offices, suggestions and post services, two entity mappers for address offices and suggestions,
 * and a PostServiceEntityMapper. get() reads all ten providers and builds a new instance on every
 * call, holding no reference to it. create() wraps providers and newInstance() takes ready values,
 * both in the same ten-slot order.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.PostOfficeRequestFactory;
import ru.welreza.android.data.mapper.entity.po.PostServiceEntityMapper;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.domain.model.Mapper;

/**
 * No scope is declared, so sharing one instance is left to the caller.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeMobileApiImpl_Factory implements Factory<PostOfficeMobileApiImpl> {
  private final Provider<MobileApiRequestExecutor> executorProvider;
  private final Provider<PostOfficeRequestFactory> requestFactoryProvider;
  /**
   * The next five providers share the type JsonMapper, so the compiler cannot tell them apart; a
   * swap among them still compiles and hands the API the wrong mapper.
   */
  private final Provider<JsonMapper> postOfficeJsonMapperProvider;
  private final Provider<JsonMapper> nearbyOfficesJsonMapperProvider;
  private final Provider<JsonMapper> addressOfficesJsonMapperProvider;
  private final Provider<JsonMapper> suggestionsJsonMapperProvider;
  private final Provider<JsonMapper> postServicesJsonMapperProvider;
  /**
   * The two Mapper slots are also interchangeable to the compiler. postServiceEntityMapper has its
   * own type and cannot be swapped with them.
   */
  private final Provider<Mapper> addressOfficesEntityMapperProvider;
  private final Provider<Mapper> suggestionsEntityMapperProvider;
  private final Provider<PostServiceEntityMapper> postServiceEntityMapperProvider;

  public PostOfficeMobileApiImpl_Factory(Provider<MobileApiRequestExecutor> executorProvider, Provider<PostOfficeRequestFactory> requestFactoryProvider, Provider<JsonMapper> postOfficeJsonMapperProvider, Provider<JsonMapper> nearbyOfficesJsonMapperProvider, Provider<JsonMapper> addressOfficesJsonMapperProvider, Provider<JsonMapper> suggestionsJsonMapperProvider, Provider<JsonMapper> postServicesJsonMapperProvider, Provider<Mapper> addressOfficesEntityMapperProvider, Provider<Mapper> suggestionsEntityMapperProvider, Provider<PostServiceEntityMapper> postServiceEntityMapperProvider) {
    this.executorProvider = executorProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.postOfficeJsonMapperProvider = postOfficeJsonMapperProvider;
    this.nearbyOfficesJsonMapperProvider = nearbyOfficesJsonMapperProvider;
    this.addressOfficesJsonMapperProvider = addressOfficesJsonMapperProvider;
    this.suggestionsJsonMapperProvider = suggestionsJsonMapperProvider;
    this.postServicesJsonMapperProvider = postServicesJsonMapperProvider;
    this.addressOfficesEntityMapperProvider = addressOfficesEntityMapperProvider;
    this.suggestionsEntityMapperProvider = suggestionsEntityMapperProvider;
    this.postServiceEntityMapperProvider = postServiceEntityMapperProvider;
  }

  @Override
  public PostOfficeMobileApiImpl get() {
    // Providers are read left to right in constructor order; an exception from any of them stops
    // the call before the later providers are asked.
    return newInstance(executorProvider.get(), requestFactoryProvider.get(), postOfficeJsonMapperProvider.get(), nearbyOfficesJsonMapperProvider.get(), addressOfficesJsonMapperProvider.get(), suggestionsJsonMapperProvider.get(), postServicesJsonMapperProvider.get(), addressOfficesEntityMapperProvider.get(), suggestionsEntityMapperProvider.get(), postServiceEntityMapperProvider.get());
  }

  /**
   * Only stores the providers, so creating the factory builds none of the mappers.
   */
  public static PostOfficeMobileApiImpl_Factory create(Provider<MobileApiRequestExecutor> executorProvider, Provider<PostOfficeRequestFactory> requestFactoryProvider, Provider<JsonMapper> postOfficeJsonMapperProvider, Provider<JsonMapper> nearbyOfficesJsonMapperProvider, Provider<JsonMapper> addressOfficesJsonMapperProvider, Provider<JsonMapper> suggestionsJsonMapperProvider, Provider<JsonMapper> postServicesJsonMapperProvider, Provider<Mapper> addressOfficesEntityMapperProvider, Provider<Mapper> suggestionsEntityMapperProvider, Provider<PostServiceEntityMapper> postServiceEntityMapperProvider) {
    return new PostOfficeMobileApiImpl_Factory(executorProvider, requestFactoryProvider, postOfficeJsonMapperProvider, nearbyOfficesJsonMapperProvider, addressOfficesJsonMapperProvider, suggestionsJsonMapperProvider, postServicesJsonMapperProvider, addressOfficesEntityMapperProvider, suggestionsEntityMapperProvider, postServiceEntityMapperProvider);
  }

  /**
   * Constructs the API directly from ready values, in the same order as the fields.
   */
  public static PostOfficeMobileApiImpl newInstance(MobileApiRequestExecutor executor, PostOfficeRequestFactory requestFactory, JsonMapper postOfficeJsonMapper, JsonMapper nearbyOfficesJsonMapper, JsonMapper addressOfficesJsonMapper, JsonMapper suggestionsJsonMapper, JsonMapper postServicesJsonMapper, Mapper addressOfficesEntityMapper, Mapper suggestionsEntityMapper, PostServiceEntityMapper postServiceEntityMapper) {
    return new PostOfficeMobileApiImpl(executor, requestFactory, postOfficeJsonMapper, nearbyOfficesJsonMapper, addressOfficesJsonMapper, suggestionsJsonMapper, postServicesJsonMapper, addressOfficesEntityMapper, suggestionsEntityMapper, postServiceEntityMapper);
  }
}
