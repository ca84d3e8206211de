/*
 * A zero-argument function object typed to return a nullable ImageView; each call throws
 * NullPointerException instead.
 */
package ru.ralveno.ui.widgets

import android.widget.ImageView
import kotlin.jvm.internal.Lambda

internal class SimpleProductViewTitleIcon protected constructor() : Lambda<ImageView?>(0), () -> ImageView? {

	override fun invoke(): ImageView? = throw NullPointerException()

}
