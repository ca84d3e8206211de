/*
 * Maps single AccessTokenEntity values only. The constructor gives the JsonMapper base null rather
 * than an entity class, and parseList is overridden to refuse collections.
 */
package ru.welreza.android.data.mapper.json.ud;

import java.util.List;

import javax.inject.Singleton;

import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.entities.ud.AccessTokenEntity;

@Singleton
public class AuthenticationJsonMapper extends JsonMapper<AccessTokenEntity> {

    protected AuthenticationJsonMapper() {

        super(null);
    }

    @Override
    public List<AccessTokenEntity> parseList(final String json) {

        // Throws on every call, for any input including null or empty JSON.
        throw new UnsupportedOperationException("Collection of such entities is not supported");
    }
}
