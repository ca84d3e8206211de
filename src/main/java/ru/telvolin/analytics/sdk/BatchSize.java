/*
 * Fixed batch sizes of one, ten and thirty, each read through the public size field or getSize.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum BatchSize {
    SINGLE(1),
    BASIC(10),
    LARGE(30);

    public final int size;

    BatchSize(int size) {
        this.size = size;
    }

    public final int getSize() {
        return this.size;
    }
}
