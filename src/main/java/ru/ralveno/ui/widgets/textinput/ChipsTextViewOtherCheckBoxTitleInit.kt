package ru.ralveno.ui.widgets.textinput

import functions.DisposableFactory
import utils.ContextUtils
import kotlin.jvm.internal.Lambda

class ChipsTextViewOtherCheckBoxTitleInit : Lambda<Any?>(0), DisposableFactory<Any?> {
	override fun invoke(): Any? {
		ContextUtils.wrap(null)
		throw NullPointerException()
	}
}
