/*
 * Gives an object a non-null name that tests can read.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

@VisibleForTesting
public interface Named {
    @NotNull
    String getName();
}
