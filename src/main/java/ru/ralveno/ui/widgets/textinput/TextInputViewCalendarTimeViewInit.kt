/*
 * Factory that builds a new TextView from the context given to the constructor on each invoke,
 * with a generated id and the TextStyle_Subtitle1 appearance.
 */
package ru.ralveno.ui.widgets.textinput

import android.content.Context
import android.view.View
import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ru.ralveno.sdk.R

class TextInputViewCalendarTimeViewInit(private val context: Context) : Lambda<Any?>(0), Function0<Any?> {
	override fun invoke(): Any? =
		TextView(context).apply {
			id = View.generateViewId()
			setTextAppearance(context, R.style.TextStyle_Subtitle1)
		}
}
