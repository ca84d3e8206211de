/*
 * Immutable holder for a nullable key and a nullable value.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StringPair {
    @Nullable
    public final String key;
    @Nullable
    public final String value;

    public StringPair() {
        this(0);
    }

    @Nullable
    public final String getValue() {
        return value;
    }

    public StringPair(@Nullable String key, @Nullable String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The int argument is unused; both this constructor and the no-argument one produce a pair
     * with a null key and a null value.
     */
    public StringPair(int i) {
        this(null, null);
    }
}
