/*
 * Checks the generic JSON mapper on a single object, a list and an empty answer, and checks that a
 * history entry's operationType is read when other fields come before it in the JSON.
 */
package ru.welreza.android.data.mapper.json;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;

import ru.welreza.android.data.entity.ti.TrackedItemHistoryEntity;
import ru.welreza.android.data.exception.JsonMappingException;

public class JsonMapperTest {

    static class Item {
        String name;
    }

    /**
     * The anonymous subclass sets the mapper's gson field in an instance initializer, so parse and
     * parseList work here without any other setup supplying it.
     */
    private final JsonMapper<Item> mapper = new JsonMapper<Item>(Item.class) {
        {
            gson = new Gson();
        }
    };

    @Test
    public void readsObjectAndList() {
        assertEquals("a", mapper.parse("{\"name\":\"a\"}").name);
        List<Item> items = mapper.parseList("[{\"name\":\"a\"},{\"name\":\"b\"}]");
        assertEquals("b", items.get(1).name);
    }

    @Test(expected = JsonMappingException.class)
    public void emptyAnswerIsAMappingError() {
        // The test expects an empty body to end in JsonMappingException, so callers get a mapping
        // error instead of a result.
        mapper.parse("");
    }

    @Test
    public void historyFieldsAfterAnUnknownOneAreRead() {
        TrackedItemHistoryEntity history = new Gson().fromJson(
                "{\"operationStatus\":\"1\",\"operationIndex\":\"101000\",\"operationType\":\"2\"}",
                TrackedItemHistoryEntity.class);
        assertEquals("2", history.getOperationType());
    }
}
