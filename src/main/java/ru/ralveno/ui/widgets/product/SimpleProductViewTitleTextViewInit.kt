package ru.ralveno.ui.widgets.product

import kotlin.jvm.functions.Function0 as DisposableFactory
import kotlin.jvm.internal.Lambda

class SimpleProductViewTitleTextViewInit : Lambda<Any?>(0), DisposableFactory<Any?> {
	override fun invoke(): Any? = throw NullPointerException()
}
