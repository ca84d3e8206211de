/*
 * Singleton JsonMapper fixed to MobileApiExtendedErrorEntity, so parse and parseList yield that
 * entity.
 */
package ru.welreza.android.data.mapper.json.error;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.error.MobileApiExtendedErrorEntity;
import ru.welreza.android.data.mapper.json.JsonMapper;

@Singleton
public class MobileApiExtendedErrorJsonMapper extends JsonMapper<MobileApiExtendedErrorEntity> {

    /**
     * Protected, yet the factory in this package can still call it.
     */
    @Inject
    protected MobileApiExtendedErrorJsonMapper() {
        super(MobileApiExtendedErrorEntity.class);
    }
}
