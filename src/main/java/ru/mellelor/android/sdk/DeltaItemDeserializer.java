/*
 * Lets Gson read each delta item with a type that fits its payload. It looks at the item's
 * objectType string and picks a DeltaItem typed as WMChat, WMMessage, WMOperator, String or
 * Boolean. It then hands the same JSON back to the context to deserialize as that type.
 */
package ru.mellelor.android.sdk;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import ru.mellelor.android.items.WMChat;
import ru.mellelor.android.items.WMMessage;
import ru.mellelor.android.items.WMOperator;
import ru.mellelor.android.items.delta.DeltaItem;

/**
 * Reads a delta's data as the class its objectType names, the one WMSession casts it to.
 */
class DeltaItemDeserializer implements JsonDeserializer<DeltaItem> {

    @Override
    public DeltaItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonElement objectType = json.getAsJsonObject().get("objectType");
        // A missing or JSON-null objectType becomes an empty string, which falls to the default
        // branch.
        String type = objectType == null || objectType.isJsonNull() ? "" : objectType.getAsString();
        Type realClass;
        switch (type) {
            case "CHAT":
                realClass = new TypeToken<DeltaItem<WMChat>>() {
                }.getType();
                break;
            case "CHAT_MESSAGE":
                realClass = new TypeToken<DeltaItem<WMMessage>>() {
                }.getType();
                break;
            case "CHAT_OPERATOR":
                realClass = new TypeToken<DeltaItem<WMOperator>>() {
                }.getType();
                break;
            // Both state deltas carry a plain string payload.
            case "CHAT_STATE":
            case "VISIT_SESSION_STATE":
                realClass = new TypeToken<DeltaItem<String>>() {
                }.getType();
                break;
            // Both flags carry a Boolean payload, so for example an operator-typing delta reads as
            // true or false.
            case "CHAT_READ_BY_VISITOR":
            case "CHAT_OPERATOR_TYPING":
                realClass = new TypeToken<DeltaItem<Boolean>>() {
                }.getType();
                break;
            // Any other type, including an empty one, reads its payload with Gson's generic Object
            // mapping into maps, lists, strings, numbers or booleans.
            default:
                realClass = new TypeToken<DeltaItem<Object>>() {
                }.getType();
                break;
        }
        // Only the target type changes; the whole item JSON is passed on as it came.
        return context.deserialize(json, realClass);
    }
}
