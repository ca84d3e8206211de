/*
 * Wraps a single access-token entity into an Authentication holding only the token string. Mapping
 * a collection is rejected outright, so callers must map one entity at a time.
 */
package ru.welreza.android.data.mapper.entity.ud;

import java.util.Collection;
import java.util.List;

import javax.inject.Singleton;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ud.Authentication;
import ru.welreza.entities.ud.AccessTokenEntity;

@Singleton
public class AuthenticationEntityMapper extends Mapper<AccessTokenEntity, Authentication> {

    /**
     * Overrides the inherited list mapping to throw UnsupportedOperationException for any
     * collection.
     */
    @Override
    public List<Authentication> mapList(Collection<AccessTokenEntity> from) {
        throw new UnsupportedOperationException("method map() for collection of entities is not supported here");
    }

    @Override
    public Authentication map(AccessTokenEntity from) {
        // Only the access token is carried over, and a null entity fails here with
        // NullPointerException.
        return new Authentication(from.getAccessToken());
    }
}
