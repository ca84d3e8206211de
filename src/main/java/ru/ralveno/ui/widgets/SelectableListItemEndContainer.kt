/*
 * A zero-argument function object declared to give a ViewGroup; calling it throws
 * NullPointerException every time.
 */
package ru.ralveno.ui.widgets

import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

internal class SelectableListItemEndContainer protected constructor() : Lambda<ViewGroup>(0), () -> ViewGroup {

    override fun invoke(): ViewGroup = throw NullPointerException()
}
