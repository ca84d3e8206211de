/*
 * Single-method contract: clear() takes no input and returns nothing.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Clearable {

    @Nullable
    void clear();
}
