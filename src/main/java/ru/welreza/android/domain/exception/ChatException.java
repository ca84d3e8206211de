/*
 * Checked base exception without fields; ChatClosedException extends it.
 */
package ru.welreza.android.domain.exception;

public class ChatException extends Exception {
}
