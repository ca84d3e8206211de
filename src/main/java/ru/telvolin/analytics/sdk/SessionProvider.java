package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.Nullable;

/** Источник данных о текущей сессии. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SessionProvider {

    /**
     * Получение текущей сессии.
     *
     * @return данные о сессии или null
     */
    @Nullable
    AppStartMetric getCurrentSession();

    /** Сброс сессии. */
    void clearSession();
}
