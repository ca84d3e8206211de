/*
 * Decodes TrackedItemDetailEntity from JSON with behaviour entirely inherited from JsonMapper. The
 * constructor only names the entity class for the base.
 */
package ru.welreza.android.data.mapper.json.ti;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.ti.TrackedItemDetailEntity;
import ru.welreza.android.data.mapper.json.JsonMapper;

/**
 * Mapper for {@link TrackedItemDetailEntity}
 */
@Singleton
public class TrackedItemDetailJsonMapper extends JsonMapper<TrackedItemDetailEntity> {

    @Inject
    public TrackedItemDetailJsonMapper() {
        super(TrackedItemDetailEntity.class);
    }

}
