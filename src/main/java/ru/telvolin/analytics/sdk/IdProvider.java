/*
 * Supplies a non-null identifier string on demand.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

@VisibleForTesting
public interface IdProvider {
    @NotNull
    String getIdentifier();
}
