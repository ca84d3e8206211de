/*
 * Function object with no arguments, extending Lambda, returning Any.
 */
package ru.ralveno.ui.widgets.actions

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class TileViewMainContainerLambda : Function0<Any>, Lambda<Any>(0) {
    override fun invoke(): Any = throw NullPointerException()
}
