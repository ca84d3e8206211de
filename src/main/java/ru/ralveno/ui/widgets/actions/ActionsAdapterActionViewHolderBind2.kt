/*
 * Function object taking one argument, named drawable and typed Any, and returning Any.
 */
package ru.ralveno.ui.widgets.actions

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ActionsAdapterActionViewHolderBind2 : Function1<Any, Any>, Lambda<Any>(0) {
    override fun invoke(drawable: Any): Any = throw NullPointerException()
}
