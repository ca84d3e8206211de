/*
 * Checked exception with no message or fields; only its type signals.
 */
package ru.welreza.android.domain.exception;

public class AdvNotFoundException extends Exception {
}
