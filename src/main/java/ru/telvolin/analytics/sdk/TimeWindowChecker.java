package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.Nullable;

/** Проверка времени жизни сессии */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TimeWindowChecker {

    /**
     * Проверка на истечение сессии по lifetime, background, sessionActive.
     *
     * @param session сессия для проверки
     * @param now текущее время (мс)
     * @return true если сессия истекла, иначе false
     */
    public static boolean isExpired(@Nullable Session session, long now) {
        // check session lifetime
        final long sessionStart = session.getStartTimestamp();
        // A start of zero or less means no start was recorded, so the lifetime check is skipped.
        if (sessionStart > 0) {
            // Lifetime is in seconds. For example, a start of 10_000 with lifetime 30 expires once
            // now exceeds 40_000.
            final long lifetimeMs = session.getLifetime() * 1000L;
            if (sessionStart + lifetimeMs < now) {
                return true;
            }
        }

        // check background lifetime
        final long backgroundTimestamp = session.getBackgroundTimeStart();
        final long backgroundTimeoutMs = session.getBackgroundTimeout() * 1000L;
        // The comparison is strict: when now equals mark plus timeout, the session is still live.
        if (backgroundTimestamp > 0 && backgroundTimeoutMs + backgroundTimestamp < now) {
            return true;
        }
        // отметка не может лежать в будущем дальше таймаута
        if (backgroundTimestamp > backgroundTimeoutMs + now) {
            // This check also runs when no background mark is set.
            return true;
        }

        // check sessionActive lifetime
        final long sessionActiveTimestamp = session.getSessionActiveTimeStart();
        final long sessionActiveTimeoutMs = session.getSessionActiveTimeout() * 1000L;
        if (sessionActiveTimestamp > 0 && sessionActiveTimestamp + sessionActiveTimeoutMs < now) {
            return true;
        }
        // отметка не может лежать в будущем дальше таймаута
        return sessionActiveTimestamp > now + sessionActiveTimeoutMs;
    }
}
