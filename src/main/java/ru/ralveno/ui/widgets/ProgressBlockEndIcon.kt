/*
 * A zero-argument function object typed to return a nullable ImageView; invoke throws
 * NullPointerException.
 */
package ru.ralveno.ui.widgets

import android.widget.ImageView
import kotlin.jvm.internal.Lambda

internal class ProgressBlockEndIcon protected constructor() : Lambda<ImageView?>(0), () -> ImageView? {

	override fun invoke(): ImageView? = throw NullPointerException()

}
