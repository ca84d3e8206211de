package ru.welreza.android.domain.usecase.base;

import android.support.annotation.NonNull;

/**
 * Может выполняться асинхронно при наличии входных данных
 *
 * @param <Args>     Входные данные
 * @param <Callback> Колбэк для оповещения об окончании операции
 */
public interface AsyncExecutableWithArgs<Args, Callback> {
    /**
     * Задать входные данные для последующего выполнения операции
     *
     * @param args Входные данные
     * @return {@link AsyncExecutable} для выполнения операции с заданными входными данными
     */
    @NonNull
    AsyncExecutable<Callback> args(@NonNull Args args);
}
