/*
 * Checked ChatException subtype with no data, caught wherever ChatException is.
 */
package ru.welreza.android.domain.exception;

public final class ChatClosedException extends ChatException {
}
