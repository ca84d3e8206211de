/*
 * Turns a JSON response that wraps a single post office into a PostOffice. The wrapper mapper
 * parses the whole document, and this class then returns only the wrapped office.
 */
package ru.welreza.android.data.mapper.json.po;

import java.util.List;

import javax.inject.Singleton;

import ru.welreza.android.data.exception.JsonMappingException;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.provider.api.entities.po.PostOfficeWrapperNetwork;
import ru.welreza.entities.po.PostOffice;

@Singleton
public class PostOfficeFindByCodeJsonMapper extends JsonMapper<PostOffice> {
    /**
     * Parses the raw JSON into the wrapper object; parse reads only its office from the result.
     */
    private final JsonMapper<PostOfficeWrapperNetwork> wrapperMapper;

    public PostOfficeFindByCodeJsonMapper(JsonMapper<PostOfficeWrapperNetwork> wrapperMapper) {
        super(PostOffice.class);
        this.wrapperMapper = wrapperMapper;
    }

    @Override
    public List<PostOffice> parseList(String jsonString) {
        // Any call to list parsing throws UnsupportedOperationException, whatever the input.
        throw new UnsupportedOperationException("Collection of such entities is not supported");
    }

    @Override
    public PostOffice parse(String jsonString) {
        PostOffice postOffice = wrapperMapper.parse(jsonString).getOffice();
        // A wrapper with no office becomes a JsonMappingException, so callers never get null back.
        if (postOffice == null) {
            throw new JsonMappingException("Wrapped office could not be null");
        }
        return postOffice;
    }
}
