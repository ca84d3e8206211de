/*
 * Gives the storage interfaces that extend it default logging under the StorageLayer tag. Errors
 * go to Logger.error with the throwable, and info messages go to Logger.warn. Each message is
 * passed unchanged inside a lambda.
 */
package ru.welreza.storage

import ru.welreza.android.logger.Logger

interface BaseDataStorage {
    companion object {
        private const val TAG = "StorageLayer"
    }

    fun logError(errorMessage: String, error: Throwable) {
        Logger.error(
            TAG,
            { messageForError(errorMessage) },
            error
        )
    }

    fun logInfo(infoMessage: String) {
        Logger.warn(
            TAG,
            { messageForInfo(infoMessage) }
        )
    }

    private fun messageForError(errorMessage: String): String {
        return errorMessage
    }

    private fun messageForInfo(infoMessage: String): String {
        return infoMessage
    }
}
