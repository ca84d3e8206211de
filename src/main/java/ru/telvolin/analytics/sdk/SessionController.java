package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Управление сессиями.
 *
 * Обеспечивает:
 *
 * <ul>
 *   <li>Реактивный доступ к состоянию сессии через {@link #observeState()}
 *   <li>Принудительное обновление сессии через {@link #refresh(Continuation)}
 * </ul>
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SessionController {

    /**
     * Поток состояния сессии.
     *
     * @return поток состояния
     */
    @NotNull
    StateFlow observeState();

    /**
     * Suspending call that takes the new configuration and resumes with Unit.
     */
    @Nullable
    Object updateSettings(@NotNull Configuration2 updateSettings, @NotNull Continuation<? super Unit> continuation);

    /** Принудительное обновление сессии. */
    @Nullable
    Object refresh(@NotNull Continuation<? super Unit> refresh);

    /** Получение текущих параметров сессии. */
    @Nullable
    Map<String, Object> getParams();

    /**
     * Never null, unlike getParams, so callers need no null check.
     */
    @NotNull
    Configuration2 getSettings();
}
