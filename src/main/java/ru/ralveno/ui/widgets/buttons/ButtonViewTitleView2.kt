/*
 * A zero-argument function object whose invoke always throws NullPointerException.
 */
package ru.ralveno.ui.widgets.buttons

import kotlin.jvm.internal.Lambda

class ButtonViewTitleView2 protected constructor() : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
