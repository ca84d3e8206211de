/*
 * Abstract generic base whose only contract is a non-null name from each subclass.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class LabeledSource<T> {
    @NotNull
    public abstract String getName();
}
