/*
 * Checked exception with no fields and only the default constructor.
 */
package ru.welreza.android.domain.exception;

public class PochtaIdTokenNotFoundException extends Exception {
}
