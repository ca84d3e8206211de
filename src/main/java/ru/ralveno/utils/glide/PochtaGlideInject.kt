/*
 * Provides a no-argument function whose every call throws NullPointerException.
 */
package ru.ralveno.utils.glide

class PochtaGlideInject : () -> Any {
    override operator fun invoke(): Any = throw NullPointerException()
}
