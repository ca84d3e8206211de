/*
 * Marker interface for synchronization status, with five data-free states: empty, error, idle,
 * loading and success.
 */
package ru.telvolin.analytics.sdk;

import org.jetbrains.annotations.NotNull;

public interface SyncState {

    /**
     * Each nested state is a final class with only its INSTANCE field, so code can tell the states
     * apart by type or by comparing against these singletons.
     */
    public final class EmptyState implements SyncState {

        @NotNull
        public static final EmptyState INSTANCE = new EmptyState();
    }

    public final class ErrorState implements SyncState {

        @NotNull
        public static final ErrorState INSTANCE = new ErrorState();
    }

    public final class IdleState implements SyncState {

        @NotNull
        public static final IdleState INSTANCE = new IdleState();
    }

    public final class LoadingState implements SyncState {

        @NotNull
        public static final LoadingState INSTANCE = new LoadingState();
    }

    public final class SuccessState implements SyncState {

        @NotNull
        public static final SuccessState INSTANCE = new SuccessState();
    }
}
