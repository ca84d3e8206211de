/*
 * Singleton JSON mapper for post-offices-for-address entities, passing
 * PostOfficesForAddressEntity.class to the JsonMapper base constructor.
 */
package ru.welreza.android.data.mapper.json.po;

import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostOfficesForAddressEntity;
import ru.welreza.android.data.mapper.json.JsonMapper;

@Singleton
public class PostOfficesForAddressJsonMapper extends JsonMapper<PostOfficesForAddressEntity> {
    public PostOfficesForAddressJsonMapper() {
        super(PostOfficesForAddressEntity.class);
    }
}
