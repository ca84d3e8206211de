/*
 * Dagger module that maps the geocoder API interface and two address-suggestion mapper interfaces
 * to their concrete classes, one instance each per scoped component. The bound types pair a JSON
 * mapper that produces AddressSuggestionEntity with a mapper from that entity to the domain
 * AddressSuggestion.
 */
package com.norroria.welreza.client.android.di.module.data;

import dagger.Binds;

import javax.inject.Singleton;

import ru.welreza.android.data.entity.geocoder.AddressSuggestionEntity;
import ru.welreza.android.data.mapper.entity.AddressSuggestionEntityMapper;
import ru.welreza.android.data.mapper.json.AddressSuggestionJsonMapper;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.provider.api.YandexGeocoderApiImpl;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.search.AddressSuggestion;
import ru.welreza.android.domain.provider.api.YandexGeocoderApi;

@dagger.Module
public interface YandexGeocoderDataModule {
    @Binds
    @Singleton
    YandexGeocoderApi provideApi(YandexGeocoderApiImpl api);

    @Binds
    @Singleton
    JsonMapper<AddressSuggestionEntity> provideAddressSuggestionJsonMapper(AddressSuggestionJsonMapper jsonMapper);

    @Binds
    @Singleton
    Mapper<AddressSuggestionEntity, AddressSuggestion> provideAddressSuggestionEntityMapper(AddressSuggestionEntityMapper mapper);
}
