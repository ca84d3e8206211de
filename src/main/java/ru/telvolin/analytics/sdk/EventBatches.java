/*
 * Exposes two package lists, pending and sent, for tests to read.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.VisibleForTesting;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@VisibleForTesting
public interface EventBatches {
    @NotNull
    List<PackageInfo2> getPendingEvents();

    @NotNull
    List<PackageInfo2> getSentEvents();
}
