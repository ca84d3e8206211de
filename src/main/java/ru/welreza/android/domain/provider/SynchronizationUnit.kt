/*
 * Declares a synchronizable unit that reports whether it is ready and gives a value that may be
 * null.
 */
package ru.welreza.android.domain.provider

interface SynchronizationUnit<out T> {
    fun isReady(): Boolean

    fun synchronize()

    /**
     * toSingle wraps this call in Single.fromCallable, which in RxJava 2 signals an error instead
     * of emitting a null.
     */
    fun get(): T?
}
