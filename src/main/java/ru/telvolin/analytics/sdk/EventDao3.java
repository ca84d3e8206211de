package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** DAO-интерфейс работы с таблицей событий. */
public interface EventDao3 {

    /**
     * Flow of the stored event count; collectors receive values over time rather than one read.
     */
    @NotNull
    Flow<Integer> observeCount();

    /**
     * Suspending bulk insert.
     */
    @Nullable
    Object insertAll(@NotNull ArrayList<EmitterEvent> arrayList, @NotNull Continuation<? super Unit> insertAll);

    /**
     * Загрузка событий для отправки.
     *
     * @param batchSize максимальное количество событий
     * @param loadEvents continuation
     */
    @Nullable
    Object loadEvents(int batchSize, @NotNull Continuation<? super List<EmitterEvent>> loadEvents);

    /**
     * Обновление количества попыток отправки события.
     *
     * @param adEvent событие для обновления
     * @param attemptNumber новое значение счётчика попыток
     * @param updateAttempt continuation
     */
    @Nullable
    Object updateAttempt(@NotNull EmitterEvent adEvent, int attemptNumber, @NotNull
            Continuation<? super Unit> updateAttempt);

    /**
     * Массовое удаление событий из хранилища.
     *
     * @param events список событий для удаления
     * @param deleteEvents continuation
     */
    @Nullable
    Object deleteEvents(@NotNull List<EmitterEvent> events, @NotNull Continuation<? super Unit>
            deleteEvents);

    /**
     * Удаление всех событий из хранилища.
     *
     * @param clearEvents continuation
     */
    @Nullable
    Object clearEvents(@NotNull Continuation<? super Unit> clearEvents);

    /**
     * Подсчёт общего количества событий в хранилище.
     *
     * @param countEvents continuation
     */
    @Nullable
    Object countEvents(@NotNull Continuation<? super Integer> countEvents);
}
