/*
 * Lists the app stores the library group can name, each with a fixed human-readable label.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum AppStore {
    HUAWEI("Huawei"),
    GOOGLE("Google"),
    RUSTORE("Rustore"),
    GET_APPS("GetApps"),
    GALAXY("Galaxy");

    /**
     * Set once per constant at declaration; for example, GET_APPS carries "GetApps".
     */
    public final @NotNull String displayName;

    AppStore(String displayName) {
        this.displayName = displayName;
    }
}
