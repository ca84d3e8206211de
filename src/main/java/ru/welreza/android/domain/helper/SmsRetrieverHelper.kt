package ru.welreza.android.domain.helper

interface SmsRetrieverHelper {

    /**
     * Read-only flag; this interface offers no way to start the retriever.
     */
    val isRetrieverStarted: Boolean
}
