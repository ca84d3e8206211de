/*
 * Factory that builds a new, empty ConstraintLayout from the stored context on each invoke.
 */
package ru.ralveno.ui.widgets.progressbar

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.functions.Function0 as DisposableFactory
import kotlin.jvm.internal.Lambda

class SpinnerOverlayContainerInit(private val context: Context) : Lambda<Any?>(0), DisposableFactory<Any?> {
	override fun invoke(): Any? =
		ConstraintLayout(context).apply {
			// A generated id lets constraint rules refer to this view, and each call gets a fresh
			// one.
			id = View.generateViewId()
		}
}
