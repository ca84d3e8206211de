/*
 * Supplies a non-null list of CodecInfo providers and is exposed for tests.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.VisibleForTesting;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@VisibleForTesting
public interface ProviderList {
    @NotNull
    List<CodecInfo> getProviders();
}
