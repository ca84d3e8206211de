package ru.ralveno.ui.widgets.controls

import kotlin.jvm.internal.Lambda

/**
 * Takes no arguments; every call throws NullPointerException and never returns a value.
 */
class AgreementCheckBoxTitleTextView2 protected constructor() : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
