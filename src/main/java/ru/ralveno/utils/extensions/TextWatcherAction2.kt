package ru.ralveno.utils.extensions

/**
 * A no-argument function that does nothing and returns Unit.
 */
object TextWatcherAction2 : () -> Any? {
    override fun invoke(): Any? {
        return Unit
    }
}
