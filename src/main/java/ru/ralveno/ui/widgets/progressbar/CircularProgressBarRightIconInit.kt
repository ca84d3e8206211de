/*
 * Zero-argument function object whose invoke always throws NullPointerException and returns
 * nothing.
 */
package ru.ralveno.ui.widgets.progressbar

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CircularProgressBarRightIconInit : Lambda<Any?>(0), Function0<Any?> {
	override fun invoke(): Any? = throw NullPointerException()
}
