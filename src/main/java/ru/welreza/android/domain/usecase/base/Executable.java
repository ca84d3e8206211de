/*
 * Synchronous use-case contract: execute() returns its result directly.
 */
package ru.welreza.android.domain.usecase.base;

public interface Executable<Result> {
    Result execute();
}
