/*
 * Exception type with a message only; it defines no extra state or methods.
 */
package ru.welreza.android.domain.exception.ezp

class EzpDownloadException(message: String) : Exception(message)
