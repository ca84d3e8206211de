package ru.ralveno.ui.widgets.textinput

import kotlin.jvm.functions.Function0 as DisposableFactory
import kotlin.jvm.internal.Lambda

class SearchBarFilterCounterInit : Lambda<Any?>(0), DisposableFactory<Any?> {
	override fun invoke(): Any? = throw NullPointerException()
}
