package ru.welreza.android.domain.usecase.base;

import android.support.annotation.NonNull;

/**
 * Может выполняться асинхронно
 *
 * @param <Callback> Колбэк для оповещения об окончании операции
 */
public interface AsyncExecutable<Callback> {
    /**
     * Выполнить асинхронную операцию. Не блокирует вызывающий поток. Синхронизация завершения операции производится
     * при помощи callback
     *
     * @param callback Callback для оповещения об окончании операции.
     * @return Subscription для обеспечения возможности отменить выполнение операции
     */
    @NonNull
    Subscription execute(@NonNull Callback callback);
}
