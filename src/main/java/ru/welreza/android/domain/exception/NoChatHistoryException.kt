/*
 * Unchecked exception carrying no message or fields, recognised by its type.
 */
package ru.welreza.android.domain.exception

class NoChatHistoryException : RuntimeException()
