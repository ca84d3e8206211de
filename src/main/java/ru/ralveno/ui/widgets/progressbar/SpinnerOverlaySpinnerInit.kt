/*
 * Factory that builds a ThemedProgressBar on a ThemedContextWrapper carrying the Spinner style,
 * giving it a generated id on each invoke.
 */
package ru.ralveno.ui.widgets.progressbar

import android.view.View
import kotlin.jvm.functions.Function0 as DisposableFactory
import progress.ThemedProgressBar
import themes.ThemedContextWrapper
import kotlin.jvm.internal.Lambda
import ru.ralveno.sdk.R

class SpinnerOverlaySpinnerInit : Lambda<Any?>(0), DisposableFactory<Any?> {
	override fun invoke(): Any? =
		ThemedProgressBar(ThemedContextWrapper(null, R.style.Spinner), null, 0).apply {
			id = View.generateViewId()
		}
}
