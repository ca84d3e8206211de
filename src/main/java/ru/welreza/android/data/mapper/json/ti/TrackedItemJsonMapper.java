/*
 * Specialises the JsonMapper base for TrackedItemEntity by passing that class to the base
 * constructor; Gson arrives later by injection.
 */
package ru.welreza.android.data.mapper.json.ti;

import javax.inject.Singleton;

import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.entities.ti.TrackedItemEntity;

@Singleton
public class TrackedItemJsonMapper extends JsonMapper<TrackedItemEntity> {

    public TrackedItemJsonMapper() {
        super(TrackedItemEntity.class);
    }
}
