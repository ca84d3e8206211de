/*
 * Parses a detail response in which the office record sits inside a wrapper object. The injected
 * wrapper mapper decodes the whole JSON, and parse then takes the office out of the wrapper and
 * rejects a wrapper that has none. Only single objects are handled, and list parsing always
 * throws.
 */
package ru.welreza.android.data.mapper.json.po;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostOfficeDetailEntity;
import ru.welreza.android.data.entity.po.PostOfficeDetailWrapperEntity;
import ru.welreza.android.data.exception.JsonMappingException;
import ru.welreza.android.data.mapper.json.JsonMapper;

@Singleton
public class PostOfficeDetailJsonMapper extends JsonMapper<PostOfficeDetailEntity> {

    /**
     * Decodes the outer wrapper; parse relies on it for all JSON reading and only inspects the
     * result.
     */
    private final JsonMapper<PostOfficeDetailWrapperEntity> mPostOfficeWrapperJsonMapper;

    @Inject
    public PostOfficeDetailJsonMapper(@NonNull JsonMapper<PostOfficeDetailWrapperEntity> postOfficeWrapperJsonMapper) {
        super(PostOfficeDetailEntity.class);

        mPostOfficeWrapperJsonMapper = postOfficeWrapperJsonMapper;
    }

    @Override
    @NonNull
    public PostOfficeDetailEntity parse(@NonNull String data) {
        PostOfficeDetailWrapperEntity postOfficeDetailWrapperEntity = mPostOfficeWrapperJsonMapper.parse(data);
        PostOfficeDetailEntity postOfficeDetail = postOfficeDetailWrapperEntity.getOffice();
        // A wrapper without an office becomes a JsonMappingException, so callers never get null
        // despite the @NonNull return.
        if (postOfficeDetail == null) {
            throw new JsonMappingException("Wrapped office could not be null");
        }

        return postOfficeDetail;
    }

    @Override
    @NonNull
    public List<PostOfficeDetailEntity> parseList(@NonNull String data) {
        // Every call fails here whatever the input, so parse is the only usable entry point on
        // this mapper.
        throw new UnsupportedOperationException("Collection of such entities is not supported");
    }
}
