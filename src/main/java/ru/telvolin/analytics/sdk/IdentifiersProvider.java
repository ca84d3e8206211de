package ru.telvolin.analytics.sdk;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.Nullable;

/** Источник идентификаторов. */
@VisibleForTesting()
public interface IdentifiersProvider {

    /**
     * Идентификатор пользователя.
     *
     * @return идентификатор или null
     */
    @Nullable
    String getUserId();

    /**
     * Идентификатор устройства.
     *
     * @return идентификатор или null
     */
    @Nullable
    String getDeviceId();

    /**
     * Идентификатор сессии.
     *
     * @return идентификатор сессии или null
     */
    @Nullable
    String getSessionId();

    /**
     * Идентификатор приложения.
     *
     * @return идентификатор приложения или null
     */
    @Nullable
    String getAppId();
}
