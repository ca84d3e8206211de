/*
 * Unchecked exception with no message or fields; its type alone identifies the error.
 */
package ru.welreza.android.domain.exception

class ChatMessageLoadingException : RuntimeException()
