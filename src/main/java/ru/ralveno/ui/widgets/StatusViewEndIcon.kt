package ru.ralveno.ui.widgets

import factories.DisposableFactory
import kotlin.jvm.internal.Lambda

// Initializer of StatusView's endIcon property.
class `StatusView$endIcon$2` protected constructor() : Lambda<Any?>(0), DisposableFactory {
    /**
     * Zero arguments, matching Lambda arity 0; every call throws NullPointerException.
     */
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
