package ru.ralveno.ui.widgets.textinput

import android.widget.TextView
import kotlin.jvm.functions.Function1 as Mapper
import kotlin.jvm.internal.Lambda

/**
 * Forwards the confirmed text of a TextView to callback.
 */
class SearchBarQueryConfirmedListener : Lambda<Unit>(0), Mapper<TextView?, Unit> {
	/**
	 * Must be assigned before invoke, or UninitializedPropertyAccessException is thrown.
	 */
	lateinit var callback: Mapper<CharSequence?, Unit>

	override fun invoke(view: TextView?) {
		// A null view passes null text to the callback.
		callback.invoke(view?.text)
	}
}
