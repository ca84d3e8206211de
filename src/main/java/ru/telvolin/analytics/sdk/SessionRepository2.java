package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Хранилище данных сессии. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SessionRepository2 {

    /**
     * Загрузка текущей сессии.
     *
     * @return данные сессии или null
     */
    @Nullable
    StringPair getSession();

    /**
     * Сохранение sessionId.
     *
     * @param sessionId идентификатор сессии
     * @param saveSessionId continuation
     */
    @Nullable
    Object saveSessionId(@NotNull String sessionId, @NotNull Continuation<? super Unit> saveSessionId);

    /**
     * Suspending: creates the device ids once; resumes with true when they were created by this call.
     */
    @Nullable
    Object saveSessionUpdate(@NotNull Continuation<? super Boolean> saveSessionUpdate);
    /**
     * Synchronous read of the stored settings snapshot; may be null.
     */
    @Nullable
    DbSettings getConfigSnapshot();
}
