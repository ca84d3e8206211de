package ru.ralveno.ui.widgets.actions

import functions.DisposableFactory
import kotlin.jvm.internal.Lambda

class TileViewMainContainerLambda : DisposableFactory, Lambda<Any>(0) {
    override fun invoke(): Any = throw NullPointerException()
}
