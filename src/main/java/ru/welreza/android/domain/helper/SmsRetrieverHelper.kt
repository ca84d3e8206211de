package ru.welreza.android.domain.helper

interface SmsRetrieverHelper {

    /**
     * Starts the retriever and tells whether it started; this interface offers no other way to start it.
     */
    fun isRetrieverStarted(): Boolean
}
