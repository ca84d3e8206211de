/*
 * Turns JSON text into objects of one element class, or fixed-size lists of them, through Gson,
 * and throws JsonMappingException whenever Gson yields null, such as for a JSON null. Subclasses
 * fix the class in their constructor, and gson must be set, by field injection or setGson, before
 * parse or parseList runs.
 */
package ru.welreza.android.data.mapper.json;

import com.google.gson.Gson;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.welreza.android.data.exception.JsonMappingException;

@Deprecated
public abstract class JsonMapper<T> {

    private final Class elementType;

    private final Class arrayType;

    @Inject
    protected Gson gson;

    /** The member injectors hand Gson in lazily; it is taken at once. */
    public void setGson(dagger.Lazy<Gson> gson) {
        this.gson = gson.get();
    }

    protected JsonMapper(Class elementType) {
        this.elementType = elementType;
        // A zero-length array of the element class gives its array class, e.g.
        // MobileApiErrorEntity[].class, so Gson can read a top-level JSON array.
        this.arrayType = Array.newInstance(elementType, 0).getClass();
    }

    public List parseList(String json) {
        T[] array = (T[]) gson.fromJson(json, arrayType);
        if (array == null) {
            throw new JsonMappingException("Json could not be read as List of " +
                    elementType.getSimpleName() + ": " + json);
        }
        // The returned list is fixed-size and backed by the parsed array.
        return Arrays.asList(array);
    }

    public T parse(String json) {
        T value = (T) gson.fromJson(json, elementType);
        if (value == null) {
            throw new JsonMappingException("Json could not be read as " +
                    elementType.getSimpleName() + ": " + json);
        }
        return value;
    }
}
