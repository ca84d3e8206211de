/*
 * A zero-argument function object typed to return a nullable TextView; invoke throws
 * NullPointerException instead.
 */
package ru.ralveno.ui.widgets

import android.widget.TextView
import kotlin.jvm.internal.Lambda

internal class SimpleProductViewCaptionTextView protected constructor() : Lambda<TextView?>(0), () -> TextView? {

	override fun invoke(): TextView? = throw NullPointerException()
}
