package ru.ralveno.ui.widgets.textinput

import kotlin.jvm.functions.Function2 as BiCallback
import kotlin.jvm.internal.Lambda

class ChipsTextViewApplyLambda : Lambda<Unit>(0), BiCallback<String, Boolean, Unit> {
	override fun invoke(string: String, fixed: Boolean) {
		if (fixed) {
			throw NullPointerException()
		}
		throw NullPointerException()
	}
}
