package ru.welreza.android.domain.usecase.base;

import android.support.annotation.NonNull;

/**
 * Базовая реализация RxUseCase
 *
 * @param <Result>   данные в событии OnNext при успешном выполнении запроса {@link rx.Observable}
 * @param <Callback> Колбэк для оповещения об окончании операции
 */
public abstract class BaseRxUseCase<Result, Callback> extends AbstractRxUseCase<Result, Callback, BaseRxUseCaseDeps> {

    /**
     * Fixes the dependency type to the shared BaseRxUseCaseDeps holder.
     */
    public BaseRxUseCase(@NonNull BaseRxUseCaseDeps deps) {
        super(deps);
    }
}
