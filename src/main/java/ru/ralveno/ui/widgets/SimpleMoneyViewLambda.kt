/*
 * A zero-argument function object of any result type; invoke throws NullPointerException.
 */
package ru.ralveno.ui.widgets

import kotlin.jvm.internal.Lambda

internal class SimpleMoneyViewLambda protected constructor() : Lambda<Any?>(0), () -> Any? {

	override fun invoke(): Any? = throw NullPointerException()

}
