package ru.welreza.android.domain.provider

/**
 * Combines a readiness flag, a refresh trigger and a getter for a value of type T.
 */
interface SynchronizationUnit<T> {
    val isReady: Boolean

    fun refresh()

    fun get(): T
}
