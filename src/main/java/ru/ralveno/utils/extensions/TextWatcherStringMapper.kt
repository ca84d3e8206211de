package ru.ralveno.utils.extensions

/**
 * Accepts only a String, otherwise the cast throws. It returns Unit without using the value.
 */
object TextWatcherStringMapper : (Any) -> Any? {
    override fun invoke(p: Any): Any? {
        return invoke(p as kotlin.String)
    }

    private fun invoke(p: String) {
        return Unit
    }
}
