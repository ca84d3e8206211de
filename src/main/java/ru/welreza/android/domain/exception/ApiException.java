package ru.welreza.android.domain.exception;

/**
 * Base API exception class
 */
public class ApiException extends Exception {
}
