/*
 * Singleton JsonMapper fixed to MobileApiErrorEntity, so parse and parseList yield that entity,
 * with gson injected through the JsonMapper members.
 */
package ru.welreza.android.data.mapper.json.error;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.error.MobileApiErrorEntity;
import ru.welreza.android.data.mapper.json.JsonMapper;

@Singleton
public class MobileApiErrorJsonMapper extends JsonMapper<MobileApiErrorEntity> {

    @Inject
    public MobileApiErrorJsonMapper() {
        super(MobileApiErrorEntity.class);
    }
}
