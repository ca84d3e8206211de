/*
 * Builds YandexGeocoderApiImpl instances for Dagger. get pulls one value from each of the four
 * providers, passes them to the constructor in its parameter order, and then runs the members
 * injector on the new instance. Nothing is requested from the providers until get is called, and
 * each call builds a separate instance with no caching.
 */
package ru.welreza.android.data.provider.api;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.entity.geocoder.AddressSuggestionEntity;
import ru.welreza.android.data.http.YandexGeocoderRequestExecutor;
import ru.welreza.android.data.http.request.factory.YandexGeocoderRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.search.AddressSuggestion;

public final class YandexGeocoderApiImpl_Factory implements Factory<YandexGeocoderApiImpl> {
  /**
   * Applies any field or method injection to each instance after it is constructed.
   */
  private final MembersInjector<YandexGeocoderApiImpl> yandexGeocoderApiImplMembersInjector;

  private final Provider<YandexGeocoderRequestExecutor> yandexGeocoderRequestExecutorProvider;

  private final Provider<YandexGeocoderRequestFactory> yandexGeocoderRequestFactoryProvider;

  private final Provider<JsonMapper<AddressSuggestionEntity>> addressSuggestionJsonMapperProvider;

  private final Provider<Mapper<AddressSuggestionEntity, AddressSuggestion>>
      addressSuggestionEntityMapperProvider;

  public YandexGeocoderApiImpl_Factory(
      MembersInjector<YandexGeocoderApiImpl> yandexGeocoderApiImplMembersInjector,
      Provider<YandexGeocoderRequestExecutor> yandexGeocoderRequestExecutorProvider,
      Provider<YandexGeocoderRequestFactory> yandexGeocoderRequestFactoryProvider,
      Provider<JsonMapper<AddressSuggestionEntity>> addressSuggestionJsonMapperProvider,
      Provider<Mapper<AddressSuggestionEntity, AddressSuggestion>>
          addressSuggestionEntityMapperProvider) {
    // Null checks that act only when the JVM runs with assertions enabled.
    assert yandexGeocoderApiImplMembersInjector != null;
    this.yandexGeocoderApiImplMembersInjector = yandexGeocoderApiImplMembersInjector;
    assert yandexGeocoderRequestExecutorProvider != null;
    this.yandexGeocoderRequestExecutorProvider = yandexGeocoderRequestExecutorProvider;
    assert yandexGeocoderRequestFactoryProvider != null;
    this.yandexGeocoderRequestFactoryProvider = yandexGeocoderRequestFactoryProvider;
    assert addressSuggestionJsonMapperProvider != null;
    this.addressSuggestionJsonMapperProvider = addressSuggestionJsonMapperProvider;
    assert addressSuggestionEntityMapperProvider != null;
    this.addressSuggestionEntityMapperProvider = addressSuggestionEntityMapperProvider;
  }

  @Override
  public YandexGeocoderApiImpl get() {
    // Argument order must follow YandexGeocoderApiImpl's constructor, so a change to those
    // parameters needs the same change here, in the fields and in create.
    YandexGeocoderApiImpl instance = new YandexGeocoderApiImpl(
            yandexGeocoderRequestExecutorProvider.get(),
            yandexGeocoderRequestFactoryProvider.get(),
            addressSuggestionJsonMapperProvider.get(),
            addressSuggestionEntityMapperProvider.get());
    yandexGeocoderApiImplMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same five arguments in the same order.
   */
  public static Factory<YandexGeocoderApiImpl> create(
      MembersInjector<YandexGeocoderApiImpl> yandexGeocoderApiImplMembersInjector,
      Provider<YandexGeocoderRequestExecutor> yandexGeocoderRequestExecutorProvider,
      Provider<YandexGeocoderRequestFactory> yandexGeocoderRequestFactoryProvider,
      Provider<JsonMapper<AddressSuggestionEntity>> addressSuggestionJsonMapperProvider,
      Provider<Mapper<AddressSuggestionEntity, AddressSuggestion>>
          addressSuggestionEntityMapperProvider) {
    return new YandexGeocoderApiImpl_Factory(
        yandexGeocoderApiImplMembersInjector,
        yandexGeocoderRequestExecutorProvider,
        yandexGeocoderRequestFactoryProvider,
        addressSuggestionJsonMapperProvider,
        addressSuggestionEntityMapperProvider);
  }
}
