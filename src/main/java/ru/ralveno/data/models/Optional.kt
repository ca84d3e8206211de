/*
 * Wraps a possibly null value, where get throws NoSuchElementException when it is empty and
 * equality compares the wrapped values, so any two empty instances are equal.
 */
package ru.ralveno.data.models

import java.util.NoSuchElementException

class Optional<T : Any>(private val value: T?) {
    @Throws(NoSuchElementException::class)
    fun get(): T = value ?: throw NoSuchElementException("Optional no element")

    val isPresent: Boolean
        get() = value != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Optional<*> && other.value == value
    }

    /**
     * Empty instances hash to 0, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Optional(value=$value)"
}

/** An empty Optional, for a value that is absent. */
fun <T : Any> optionalOfNull(): Optional<T> = Optional(null)
