package ru.ralveno.ui.widgets.actions

import kotlin.jvm.functions.Function1 as Mapper
import kotlin.jvm.internal.Lambda

class ActionsAdapterActionViewHolderBind3 : Mapper<Any, Any>, Lambda<Any>(0) {
    override fun invoke(drawable: Any): Any = throw NullPointerException()
}
