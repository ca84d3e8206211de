/*
 * Extends BaseErrorCallback with no methods and declares its own empty Reason annotation, which
 * hides the inherited one.
 */
package ru.welreza.android.domain.usecase.base.callback;

public interface ConnectionErrorCallback extends BaseErrorCallback {
    @interface Reason {}
}
