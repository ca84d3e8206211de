/*
 * Pairs a name with a typed value and leaves it to each subclass to write the pair onto the
 * request body.
 */
package ru.welreza.android.data.http.request;

import java.io.IOException;
import java.io.OutputStream;

/**
 * One named value of a request's data; a subclass writes it to the request body.
 */
public abstract class NameValuePair<T> {

    private final String name;

    private final T value;

    public NameValuePair(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    public abstract void writeTo(OutputStream os) throws IOException;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NameValuePair<?> that = (NameValuePair<?>) o;
        // The name must be non-null, since equals and hashCode call it directly, while a null
        // value is allowed. The getClass() check makes pairs from different subclasses unequal,
        // even with the same name and value.
        return name.equals(that.name) && (value == null ? that.value == null : value.equals(that.value));
    }

    @Override
    public int hashCode() {
        // A null value adds 0, which leaves 31 times the name's hash.
        return 31 * name.hashCode() + (value == null ? 0 : value.hashCode());
    }
}
