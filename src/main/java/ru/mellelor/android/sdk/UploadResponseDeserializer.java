/*
 * Gson deserializer that looks at the keys of the nested data object to choose the concrete
 * UploadResponse type argument. It then parses the whole JSON with that type, so data becomes a
 * chat, a message, file params or a generic object.
 */
package ru.mellelor.android.sdk;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import ru.mellelor.android.items.WMChat;
import ru.mellelor.android.items.WMFileParams;
import ru.mellelor.android.items.WMMessage;
import ru.mellelor.android.items.responses.UploadResponse;

class UploadResponseDeserializer implements JsonDeserializer<UploadResponse> {

    private enum DataType {
        CHAT,
        MESSAGE,
        FILE_DATA,
        UNKNOWN
    }

    /**
     * Order matters: a payload with messages counts as a chat even if it also has kind and text.
     * Kind and text together mean a message, and guid means file params. A missing data key gives
     * UNKNOWN. The calls throw if json or data is not a JSON object.
     */
    private DataType getType(JsonElement data) {
        if (data.getAsJsonObject().has("data")) {
            JsonObject nestedDataJsonObject = data.getAsJsonObject().getAsJsonObject("data");
            if (nestedDataJsonObject.has("messages")) {
                return DataType.CHAT;
            } else if (nestedDataJsonObject.has("kind")
                    && nestedDataJsonObject.has("text")) {
                return DataType.MESSAGE;
            } else if (nestedDataJsonObject.has("guid")) {
                return DataType.FILE_DATA;
            }
        }

        return DataType.UNKNOWN;
    }

    @Override
    public UploadResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        DataType type = getType(json);
        Type realClass;

        switch (type) {
            case CHAT:
                realClass = new TypeToken<UploadResponse<WMChat>>() {
                }.getType();
                break;
            case MESSAGE:
                realClass = new TypeToken<UploadResponse<WMMessage>>() {
                }.getType();
                break;
            case FILE_DATA:
                realClass = new TypeToken<UploadResponse<WMFileParams>>() {
                }.getType();
                break;
            default:
                // Unknown payloads leave data in Gson's generic form for Object, such as maps,
                // lists and primitives.
                realClass = new TypeToken<UploadResponse<Object>>() {
                }.getType();
                break;
        }

        // A new Gson without this deserializer does the parsing, so the call cannot recurse back
        // here.
        return new Gson().fromJson(json, realClass);
    }
}
