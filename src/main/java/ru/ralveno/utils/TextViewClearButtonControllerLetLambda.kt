/*
 * A no-argument function whose every call throws NullPointerException and never returns a value.
 */
package ru.ralveno.utils

class TextViewClearButtonControllerLetLambda : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
