/*
 * Root marker interface for error callbacks; it declares only an empty nested Reason annotation
 * type.
 */
package ru.welreza.android.domain.usecase.base.callback;

public interface BaseErrorCallback {
    @interface Reason {}
}
