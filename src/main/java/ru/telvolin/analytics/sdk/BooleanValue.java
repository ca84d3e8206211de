/*
 * Wraps a boolean as a LabeledSource whose name is the value's text, "true" or "false", from
 * String.valueOf.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BooleanValue extends LabeledSource<Boolean> {
    public final boolean data;

    @Override
    @NotNull
    public final String getName() {
        return String.valueOf(this.data);
    }

    public BooleanValue(boolean value) {
        this.data = value;
    }
}
