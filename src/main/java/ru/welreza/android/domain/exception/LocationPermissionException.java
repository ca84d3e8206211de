/*
 * Checked exception carrying no data; its type alone marks the failure.
 */
package ru.welreza.android.domain.exception;

public class LocationPermissionException extends Exception {
}
