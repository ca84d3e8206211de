/*
 * A zero-argument function object typed to return a ProgressBar; calling invoke throws
 * NullPointerException.
 */
package ru.ralveno.ui.widgets

import android.widget.ProgressBar
import kotlin.jvm.internal.Lambda

internal class ProgressBlockProgressBar protected constructor() : Lambda<ProgressBar>(0), () -> ProgressBar {

	override fun invoke(): ProgressBar = throw NullPointerException()

}
