package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Действия с состоянием (suspend-версии для корутин). */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AsyncStateActions {

    /** Загрузка состояния. */
    @Nullable
    Object loadState(@NotNull Continuation<? super Event3> loadState);

    /** Сохранение состояния. */
    @Nullable
    Object saveState(@NotNull Continuation<? super Event3> state);

    /** Сброс состояния. */
    @Nullable
    Object resetState(@NotNull Continuation<? super Event3> resetState);
}
