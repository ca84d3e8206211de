/*
 * Binds JsonMapper to AdvertisementEntity and adds no parsing of its own.
 */
package ru.welreza.android.data.mapper.json.advertisement;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.advertisement.AdvertisementEntity;
import ru.welreza.android.data.mapper.json.JsonMapper;

@Singleton
public class AdvertisementJsonMapper extends JsonMapper<AdvertisementEntity> {
    @Inject
    public AdvertisementJsonMapper() {
        // The superclass is told which entity type to map.
        super(AdvertisementEntity.class);
    }
}
