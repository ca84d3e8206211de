/*
 * Mutable pair of a type name and a Gson JSON value.
 */
package ru.mellelor.android.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class DeltaStorage {

    private String mType;
    private JsonElement mValue;

    DeltaStorage(String mType, JsonElement mValue) {
        this.mType = mType;
        this.mValue = mValue;
    }

    String getType() {
        return mType;
    }

    JsonElement getValue() {
        return mValue;
    }

    void setType(String type) {
        mType = type;
    }

    /**
     * Takes only a JsonObject, while the constructor takes any JsonElement.
     */
    void setValue(JsonObject value) {
        mValue = value;
    }
}
