/*
 * Key-value string store contract. getString falls back to a caller-given default, putString
 * reports its outcome as a boolean, and isEnabled reports a flag.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface PreferenceStore {

    @Nullable
    String getString(@NotNull String key, @Nullable String defaultValue);

    boolean isEnabled();

    boolean putString(@NotNull String key, @Nullable String value);
}
