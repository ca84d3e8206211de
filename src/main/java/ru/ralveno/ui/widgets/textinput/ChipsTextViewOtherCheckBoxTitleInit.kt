/*
 * Zero-argument function object whose invoke calls ContextUtils.wrap with null and then always
 * throws NullPointerException.
 */
package ru.ralveno.ui.widgets.textinput

import kotlin.jvm.functions.Function0 as DisposableFactory
import utils.ContextUtils
import kotlin.jvm.internal.Lambda

class ChipsTextViewOtherCheckBoxTitleInit : Lambda<Any?>(0), DisposableFactory<Any?> {
	override fun invoke(): Any? {
		ContextUtils.wrap(null)
		throw NullPointerException()
	}
}
