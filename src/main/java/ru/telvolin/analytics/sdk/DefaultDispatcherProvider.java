package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies whatever Dispatchers.b() returns, fetched again on each call.
 */
@RestrictTo
public final class DefaultDispatcherProvider implements DispatcherProvider {
    @Override
    @NotNull
    public final CoroutineDispatcher getDispatcher() {
        return Dispatchers.b();
    }
}
