/*
 * Specialises the JsonMapper base for AutoAddStateEntity; the protected constructor passes that
 * class up, and Gson is injected afterwards.
 */
package ru.welreza.android.data.mapper.json.ud;

import javax.inject.Singleton;

import ru.welreza.android.data.entity.ud.AutoAddStateEntity;
import ru.welreza.android.data.mapper.json.JsonMapper;

@Singleton
public class AutoAddStateJsonMapper extends JsonMapper<AutoAddStateEntity> {

    protected AutoAddStateJsonMapper() {

        super(AutoAddStateEntity.class);
    }
}
