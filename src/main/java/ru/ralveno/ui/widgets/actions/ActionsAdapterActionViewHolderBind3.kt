package ru.ralveno.ui.widgets.actions

import functions.Mapper
import kotlin.jvm.internal.Lambda

class ActionsAdapterActionViewHolderBind3 : Mapper, Lambda<Any>(0) {
    override fun invoke(drawable: Any): Any = throw NullPointerException()
}
