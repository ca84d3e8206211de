/*
 * Exception type that holds only a message and adds no fields or behavior.
 */
package ru.welreza.android.domain.exception.e22

class E22InfoDownloadException(message: String) : Exception(message)
