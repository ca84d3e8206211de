/*
 * Abstract use-case base that fixes the deps type to BaseRxUseCaseDeps.
 */
package ru.welreza.core.rx.usecase;

public abstract class BaseRxUseCase<Result, Callback> extends AbstractRxUseCase<Result, Callback, BaseRxUseCaseDeps> {

    public BaseRxUseCase(BaseRxUseCaseDeps deps) {
        super(deps);
    }

}
