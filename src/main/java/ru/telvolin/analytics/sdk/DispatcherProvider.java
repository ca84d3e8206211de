/*
 * Abstracts which coroutine dispatcher library code runs on, so any implementation can supply it.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface DispatcherProvider {
    @NotNull
    CoroutineDispatcher getDispatcher();
}
