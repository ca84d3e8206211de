/*
 * Reports an enabled flag per key, which may be a null Boolean, and builds a list of items from a
 * Configuration2.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SettingsSource {
    @Nullable
    Boolean isEnabled(@NotNull String key);

    @Nullable
    ArrayList getItems(@NotNull Configuration2 config);
}
