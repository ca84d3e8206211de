/*
 * A zero-argument function object typed to return a ConstraintLayout; invoking it throws
 * NullPointerException, so no layout is ever produced.
 */
package ru.ralveno.ui.widgets

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Lambda

internal class SelectableListItemRootContainer protected constructor() : Lambda<ConstraintLayout>(0), () -> ConstraintLayout {

    override fun invoke(): ConstraintLayout = throw NullPointerException()

}
