package ru.ralveno.ui.widgets.actions

import kotlin.jvm.functions.Function0 as DisposableFactory
import kotlin.jvm.internal.Lambda

class TileBigViewTitleViewLambda : DisposableFactory<Any>, Lambda<Any>(0) {
    override fun invoke(): Any = throw NullPointerException()
}
