package ru.mellelor.android.items.delta;

import com.google.gson.a.c_2;

/**
 * Wrapper for one delta entry; T is the type of data, chosen by the caller.
 */
public class DeltaItem<T> {

    @c_2(a = "id")
    protected String id;
    @c_2(a = "event")
    protected String event;
    @c_2(a = "objectType")
    protected String objectType;
    @c_2(a = "data")
    protected T data;

    public T getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }

    /**
     * Returns the id field under another name.
     */
    public String getIdOfSession() {
        return id;
    }

    public String getObjectType() {
        return objectType;
    }
}
