/*
 * Supplies the SDK's token, extra key-value parameters as pairs, and whether the SDK is enabled.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.VisibleForTesting;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

@VisibleForTesting
public interface SdkSettings {
    @NotNull
    String getToken();

    @NotNull
    List<Pair<String, String>> getParams();

    boolean isEnabled();
}
