/*
 * Final checked exception with no extra state; it cannot be subclassed.
 */
package ru.welreza.android.domain.exception;

public final class UseCaseException extends Exception {
}
