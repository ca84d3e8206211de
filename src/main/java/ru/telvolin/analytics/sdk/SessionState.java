/*
 * Three session states, each a stateless singleton reached through INSTANCE, so a state can be
 * checked by reference or with instanceof.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;

/** Состояния сессии. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SessionState {

    /** Активная сессия. */
    final class ActiveState implements SessionState {
        /**
         * One shared instance per state; constructing another would defeat reference comparison.
         */
        @NotNull
        public static final ActiveState INSTANCE = new ActiveState();
    }

    /** Ожидающая сессия. */
    final class IdleState implements SessionState {
        @NotNull
        public static final IdleState INSTANCE = new IdleState();
    }

    /** Закрытая сессия. */
    final class ClosedState implements SessionState {
        @NotNull
        public static final ClosedState INSTANCE = new ClosedState();
    }
}
