/*
 * Builds an Executable bound to its arguments, so the arguments are fixed before execute() runs.
 */
package ru.welreza.android.domain.usecase.base;

public interface ExecutableWithArgs<Result, Args> {
    Executable<Result> createUseCase(Args args);
}
