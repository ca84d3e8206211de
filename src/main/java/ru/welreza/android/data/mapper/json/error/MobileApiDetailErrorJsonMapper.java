/*
 * Singleton JsonMapper fixed to MobileApiDetailErrorEntity, so parse and parseList yield that
 * entity.
 */
package ru.welreza.android.data.mapper.json.error;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.error.MobileApiDetailErrorEntity;
import ru.welreza.android.data.mapper.json.JsonMapper;

@Singleton
public class MobileApiDetailErrorJsonMapper extends JsonMapper<MobileApiDetailErrorEntity> {

    /**
     * Protected, yet the factory in this package can still call it.
     */
    @Inject
    protected MobileApiDetailErrorJsonMapper() {
        super(MobileApiDetailErrorEntity.class);
    }
}
