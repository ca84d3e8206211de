package ru.welreza.payments.entities

/**
 * The state of a call: still loading, done with its data, or failed with its error.
 */
sealed class Result<out T> {
    object Loading : Result<Nothing>()

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val error: Throwable?) : Result<Nothing>()
}
