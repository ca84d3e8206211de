/*
 * Checked exception carrying no message or fields; only its type signals.
 */
package ru.welreza.android.domain.exception;

public class DeviceTokenNotFoundException extends Exception {
}
