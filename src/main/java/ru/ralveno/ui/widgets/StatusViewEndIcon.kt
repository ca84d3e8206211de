/*
 * A zero-arity Lambda implementing Function0 whose invocation always ends by throwing
 * NullPointerException.
 */
package ru.ralveno.ui.widgets

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Initializer of StatusView's endIcon property.
class StatusViewEndIcon protected constructor() : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // No value is ever returned to the caller.
        throw NullPointerException()
    }
}
