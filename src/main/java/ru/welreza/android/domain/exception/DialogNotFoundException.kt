/*
 * Unchecked exception with no message or data, distinguished only by its type.
 */
package ru.welreza.android.domain.exception

class DialogNotFoundException : RuntimeException()
