/*
 * Maps JSON to PostOfficeListItemEntity using only what JsonMapper provides. The constructor
 * passes the entity class up, and the class adds no behaviour of its own.
 */
package ru.welreza.android.data.mapper.json.po;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostOfficeListItemEntity;
import ru.welreza.android.data.mapper.json.JsonMapper;

/**
 * Mapper for {@link PostOfficeListItemEntity}
 */
@Singleton
public class PostOfficeListItemJsonMapper extends JsonMapper<PostOfficeListItemEntity> {

    @Inject
    public PostOfficeListItemJsonMapper() {
        super(PostOfficeListItemEntity.class);
    }

}
