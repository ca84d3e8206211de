/*
 * Converts an advertisement entity into the domain Advertisement by copying its URL, duration,
 * periodicity and redirect link. A new object is built on every call, and the values are not
 * validated or converted.
 */
package ru.welreza.android.data.mapper.entity.advertisement;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.advertisement.AdvertisementEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.advertisement.Advertisement;

/**
 * Маппер рекламы
 */
@Singleton
public class AdvertisementEntityMapper extends Mapper<AdvertisementEntity, Advertisement> {

    /**
     * Конструктор
     */
    @Inject
    public AdvertisementEntityMapper() {
        super();
    }

    @NonNull
    @Override
    public Advertisement map(@NonNull AdvertisementEntity advertisementEntity) {
        Advertisement advertisement = new Advertisement();
        advertisement.setUrl(advertisementEntity.getUrl());
        // Duration and periodicity are passed through unchanged, so their units are whatever the
        // entity carries.
        advertisement.setDuration(advertisementEntity.getDuration());
        advertisement.setPeriodicity(advertisementEntity.getPeriodicity());
        advertisement.setRedirectLink(advertisementEntity.getRedirectLink());

        return advertisement;
    }
}
