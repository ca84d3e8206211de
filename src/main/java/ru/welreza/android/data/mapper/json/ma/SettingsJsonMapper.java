/*
 * Binds JsonMapper to SettingsEntity with no extra parsing logic.
 */
package ru.welreza.android.data.mapper.json.ma;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.ma.SettingsEntity;
import ru.welreza.android.data.mapper.json.JsonMapper;

@Singleton
public class SettingsJsonMapper extends JsonMapper<SettingsEntity> {
    @Inject
    public SettingsJsonMapper() {
        // Only the entity class is passed up to JsonMapper.
        super(SettingsEntity.class);
    }
}
