/*
 * Callback taking a string and a fixed flag; both branches of invoke throw NullPointerException,
 * whatever the flag.
 */
package ru.ralveno.ui.widgets.textinput

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ChipsTextViewApplyLambda : Lambda<Unit>(0), Function2<String, Boolean, Unit> {
	override fun invoke(string: String, fixed: Boolean) {
		if (fixed) {
			throw NullPointerException()
		}
		throw NullPointerException()
	}
}
