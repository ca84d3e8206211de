/*
 * A singleton zero-argument function that returns a new FullScreenDialog on each call.
 */
package ru.ralveno.ui.widgets

import kotlin.jvm.internal.Lambda

internal object FullScreenDialogBuilderFragmentFactory : Lambda<FullScreenDialog>(0), () -> FullScreenDialog {
	override fun invoke(): FullScreenDialog = FullScreenDialog()
}
