/*
 * Wraps a value of any type with a loading, success or error status and an optional throwable.
 */
package ru.welreza.entities

data class NetworkData<T>(
    val status: Status,
    val data: T?,
    val error: Throwable? = null
) {

    enum class Status {
        LOADING,
        SUCCESS,
        ERROR
    }

    companion object {
        fun <T> loading(data: T?): NetworkData<T> {
            return NetworkData(Status.LOADING, data, null)
        }

        fun <T> success(data: T?): NetworkData<T> {
            return NetworkData(Status.SUCCESS, data, null)
        }

        /**
         * Only this factory sets error, and data may still accompany the failure.
         */
        fun <T> error(data: T?, error: Throwable?): NetworkData<T> {
            return NetworkData(Status.ERROR, data, error)
        }
    }
}
