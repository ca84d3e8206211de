package ru.telvolin.analytics.sdk;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

/** Идентификация конкретной сборки. */
@VisibleForTesting()
public interface Identity {

    /**
     * Имя sdk-компонента.
     *
     * @return имя sdk-компонента
     */
    @NotNull
    String getName();

    /**
     * Версия sdk-компонента.
     *
     * @return версия sdk-компонента
     */
    @NotNull
    String getVersion();

    /**
     * Номер билда sdk-компонента.
     *
     * @return номер билда sdk-компонента
     */
    @NotNull
    String getBuild();
}
