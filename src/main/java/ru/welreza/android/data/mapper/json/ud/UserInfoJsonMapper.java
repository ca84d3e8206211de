/*
 * Specialises the JsonMapper base for UserInfoEntity by passing that class up from a protected
 * constructor; Gson is injected afterwards.
 */
package ru.welreza.android.data.mapper.json.ud;

import javax.inject.Singleton;

import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.entities.ud.UserInfoEntity;

@Singleton
public class UserInfoJsonMapper extends JsonMapper<UserInfoEntity> {

    protected UserInfoJsonMapper() {

        super(UserInfoEntity.class);
    }
}
