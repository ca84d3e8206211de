package ru.ralveno.utils.extensions

import android.text.style.URLSpan

/**
 * Accepts only a URLSpan, otherwise the cast throws. It returns Unit without changing the span.
 */
object SetLinkActionMapper : (Any) -> Any? {
    override fun invoke(p: Any): Any? {
        return invoke(p as android.text.style.URLSpan)
    }

    private fun invoke(p: URLSpan) {
        return Unit
    }
}
