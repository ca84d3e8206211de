/*
 * Generic contract whose single method produces a value of type T.
 */
package ru.ralveno.sdk.domain.factory

interface Factory<T> {
    fun create(): T
}
