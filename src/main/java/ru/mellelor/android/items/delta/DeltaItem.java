/*
 * Gson model of one delta event, where the event and objectType strings describe the change and
 * data holds its payload of type T.
 */
package ru.mellelor.android.items.delta;

import com.google.gson.annotations.SerializedName;

public class DeltaItem<T> {

    @SerializedName("id")
    protected String id;
    @SerializedName("event")
    protected String event;
    @SerializedName("objectType")
    protected String objectType;
    @SerializedName("data")
    protected T data;

    public T getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }

    /**
     * Returns the value mapped from the JSON "id" key.
     */
    public String getIdOfSession() {
        return id;
    }

    public String getObjectType() {
        return objectType;
    }
}
