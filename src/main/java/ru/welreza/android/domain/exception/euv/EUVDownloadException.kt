/*
 * Exception type that carries a message string and adds nothing beyond the base Exception.
 */
package ru.welreza.android.domain.exception.euv

class EUVDownloadException(message: String) : Exception(message)
