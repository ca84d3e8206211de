/*
 * Converts a stored postal code entity into the domain PostalCode by copying five fields one to
 * one. It creates a new object on every call and adds no defaults or checks.
 */
package ru.welreza.android.data.mapper.entity;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.PostalCodeEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.PostalCode;

/**
 * Маппер для конвертирования PostalCode
 */
@Singleton
public class PostalCodeEntityMapper extends Mapper<PostalCodeEntity, PostalCode> {

    /**
     * Конструктор
     */
    @Inject
    public PostalCodeEntityMapper() {
        super();
    }

    @NonNull
    @Override
    public PostalCode map(@NonNull PostalCodeEntity entity) {
        PostalCode postalCode = new PostalCode();

        // The domain id is taken from the entity's internal id rather than from the code value.
        postalCode.setId(entity.getInternalId());
        postalCode.setCode(entity.getCode());
        postalCode.setAddress(entity.getAddress());
        postalCode.setName(entity.getName());
        // Creation time is copied as given, so any ordering by time relies on the entity's value.
        postalCode.setCreationTime(entity.getCreationTime());

        return postalCode;
    }
}
