package ru.welreza.android.protocols.errors

/**
 * Error code and message from raw source.
 */
data class RawError(var code: Int?, var title: String?, var message: String?)
