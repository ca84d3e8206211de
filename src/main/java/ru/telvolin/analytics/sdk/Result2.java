/*
 * Immutable holder of an int code, a from-cache flag and an optional value of type T.
 */
package ru.telvolin.analytics.sdk;

import org.jetbrains.annotations.Nullable;

public final class Result2<T> {
    public final int code;
    public final boolean fromCache;
    @Nullable
    public final T value;

    @Nullable
    public final T getValue() {
        return this.value;
    }

    public final boolean isFromCache() {
        return this.fromCache;
    }

    public Result2(int code, boolean fromCache) {
        // Leaves value null, for results that carry only a code and the cache flag.
        this(code, fromCache, null);
    }

    public Result2(int code, boolean fromCache, @Nullable T value) {
        this.code = code;
        this.fromCache = fromCache;
        this.value = value;
    }
}
