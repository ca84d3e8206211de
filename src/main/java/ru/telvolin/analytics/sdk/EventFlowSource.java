/*
 * Exposes a Kotlin Flow of SyncState values for observers to collect.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface EventFlowSource {

    @NotNull
    Flow<SyncState> getEventFlow();
}
