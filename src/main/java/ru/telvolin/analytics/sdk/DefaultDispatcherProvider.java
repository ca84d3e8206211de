/*
 * Gives library code the coroutine dispatcher its work runs on; this implementation picks the IO
 * dispatcher.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies whatever Dispatchers.getIO() returns, fetched again on each call.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DefaultDispatcherProvider implements DispatcherProvider {
    /**
     * Nothing is cached in the provider, so it holds no state of its own.
     */
    @Override
    @NotNull
    public final CoroutineDispatcher getDispatcher() {
        return Dispatchers.getIO();
    }
}
