/*
 * Passes the TextView's text, or null for a null view, to callback; callback must be assigned
 * before the first invoke.
 */
package ru.ralveno.ui.widgets.textinput

import android.widget.TextView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SearchBarQueryConfirmedListener : Lambda<Unit>(0), Function1<TextView?, Unit> {
	lateinit var callback: Function1<CharSequence?, Unit>

	override fun invoke(view: TextView?) {
		callback.invoke(view?.text)
	}
}
