package ru.welreza.payments.entities

/**
 * A server answer with a non-zero error code, or code 5000 when the device is offline.
 */
class ResponseException(
    val errorCode: Int,
    val errorTitle: String? = null,
    val errorMessage: String? = null
) : Exception(errorMessage ?: "Error $errorCode")
